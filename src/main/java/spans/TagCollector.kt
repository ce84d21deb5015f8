package spans

/**
 * Collects the tags of one report in the order they were set; setting a key again replaces its
 * value.
 */
class TagCollector(initialCapacity: Int) {
    val tags = LinkedHashMap<String, Any?>(initialCapacity)

    fun setTag(tag: String, value: String) {
        tags[tag] = value
    }
}
