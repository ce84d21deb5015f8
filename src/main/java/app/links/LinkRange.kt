package app.links

/**
 * The text range from start to end that item (a LinkItem) covers.
 */
data class LinkRange(val item: Any?, val start: Int, val end: Int)
