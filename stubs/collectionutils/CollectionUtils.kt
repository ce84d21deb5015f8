// Stand-in for the Kotlin standard library's collection functions under the names the copied code
// calls them by (an obfuscated CollectionsKt facade): handed on to kotlin.collections.
package collectionutils

object SingleLists {
    /** The list of the one element. */
    @JvmStatic
    fun of(element: Any?): List<Any?> = listOf(element)
}

object ListJoins {
    /** The elements of first followed by those of second. */
    @JvmStatic
    fun concat(first: Iterable<*>, second: Collection<*>): List<Any?> = first.toList() + second
}

object CollectionCopies {
    /** Adds every element of source to destination, and returns destination. */
    @JvmStatic
    fun <C : MutableCollection<in Any?>> copyInto(source: Iterable<*>, destination: C): C = source.toCollection(destination)
}
