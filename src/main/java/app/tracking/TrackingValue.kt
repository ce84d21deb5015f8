package app.tracking

/**
 * A joined filter selection as a tracked value: an empty selection is no value, so the event carries no content id
 * (GaEvent puts content_id only when it is set).
 */
fun String.toTrackingValue(): String? = ifEmpty { null }
