package app.links

/**
 * A link that only tells listener of its clicks.
 */
data class ClickableLink(val tag: String, val listener: LinkListener?) : LinkItem
