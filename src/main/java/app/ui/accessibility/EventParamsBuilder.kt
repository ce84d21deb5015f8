package app.ui.accessibility

/**
 * The parameter map of a tracking event: filled with put in insertion order, then handed on by
 * build().
 */
class EventParamsBuilder : LinkedHashMap<String, Any?>() {
    fun build(): EventParamsBuilder = this
}
