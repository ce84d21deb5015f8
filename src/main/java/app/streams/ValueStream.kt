package app.streams

/**
 * The text that a text layout is laid out from.
 */
class ValueStream(val text: CharSequence)
