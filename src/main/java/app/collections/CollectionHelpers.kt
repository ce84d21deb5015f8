package app.collections

/**
 * The list helpers that the code calls by these names: read-only lists over arrays, a new
 * ArrayList over an array (of: Rule2 takes one for its children), the last index of a list, and
 * the list of one element that may be null.
 */
object CollectionHelpers {

    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun <T> of(elements: Array<out T>): ArrayList<T> = arrayListOf(*elements)

    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.lastIndex

    /** An empty list for null, otherwise the list of just that element. */
    @JvmStatic
    fun <T : Any> asList(element: T?): List<T> = listOfNotNull(element)
}
