/*
 * Builds lazy sequences from iterators, generator functions and mapping or limiting steps, and
 * drains them into strings or lists.
 */
package app.sequence

import app.collections.EmptyList
import collections.HuggableFragmentsInfo
import app.support2.AppHelpers

fun <T> Iterator<T>.asSequence(): Sequence<T> {
    val source = HuggableFragmentsInfo(3, this)
    return SequenceWrapper(source) as Sequence<T>
}

fun <T : Any> generateSequence(nextFunction: () -> T?): Sequence<T> {
    // The step lambda ignores the previous value and just calls nextFunction again, so the
    // sequence ends at its first null.
    val generator = PdpVideo(nextFunction, 0, { _: Any? -> nextFunction() })
    return SequenceWrapper(generator) as Sequence<T>
}

fun Sequence<*>.joinToString(separator: String): String {
    val builder = StringBuilder()
    builder.append("")
    var count = 0
    for (element in this) {
        // The separator goes before every element except the first; for example a, b, c joined
        // with ", " gives "a, b, c".
        if (++count > 1) {
            builder.append(separator)
        }
        com.google.common.util.concurrent.b_2.i(builder, element, null)
    }
    builder.append("")
    return builder.toString()
}

fun <T, R : Any> Sequence<T>.filter(transform: (T) -> R?): FilteredSequence<R> {
    val transformed = PdpVideo(this, 1, transform)
    return FilteredSequence(transformed, false, { element: Any? -> element == null }) as FilteredSequence<R>
}

fun <T> FilteredSequence<T>.take(count: Int): Sequence<T> {
    if (count < 0) {
        throw IllegalArgumentException("Requested element count " + count + " is less than zero.")
    } else {
        // Zero returns the shared empty sequence without touching the source.
        if (count == 0) {
            return EmptySequence as Sequence<T>
        }

        // A FilterNavigator applies its own limit; any other sequence is wrapped together with the
        // count.
        return (if (this is FilterNavigator<*>) (this as FilterNavigator<*>).limit(count) else CatalogFilterView(this, count, 1)) as Sequence<T>
    }
}

fun <T> Sequence<T>.toList(): List<T> {
    val iterator = this.iterator()
    // Empty and single-element results skip allocating an ArrayList.
    if (!iterator.hasNext()) {
        return EmptyList
    }
    val element = iterator.next()
    if (!iterator.hasNext()) {
        return AppHelpers.singletonList(element)
    }
    val list = ArrayList<T>()
    list.add(element)
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return list
}
