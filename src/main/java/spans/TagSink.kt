package spans

/**
 * Takes the tags that tracing enhancers add to a report: a key with a text, flag or number value.
 */
interface TagSink {
    fun setTag(tag: String, value: Boolean)

    fun setTag(tag: String, value: String)

    fun setTag(tag: String, value: Int?)
}
