package app.textlayout

/**
 * How a text is laid out: the most lines it may take and whether it wraps at the width.
 */
class LayoutOptions(val maxLines: Int = Int.MAX_VALUE, val softWrap: Boolean = true)
