package factories

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentList

/** Builds the immutable lists and maps that UI models and flows hand on. */
object GroupFactory {
    /** An immutable list of the array's elements, in order. */
    @JvmStatic
    fun <T> of(elements: Array<out T>): ImmutableList<T> = elements.asList().toPersistentList()

    /** An immutable copy of [list]. */
    @JvmStatic
    fun <T> from(list: List<T>): ImmutableList<T> = list.toImmutableList()

    /** An immutable copy of [list]. */
    @JvmStatic
    fun <T> toImmutable(list: List<T>): ImmutableList<T> = list.toImmutableList()

    /** An immutable copy of [list]. */
    @JvmStatic
    fun <T> create(list: List<T>): ImmutableList<T> = list.toImmutableList()

    /** An immutable copy of [map]. */
    @JvmStatic
    fun <K, V> fromMap(map: Map<K, V>): ImmutableMap<K, V> = map.toImmutableMap()
}
