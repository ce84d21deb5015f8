package app.links

/**
 * A link that opens url, unless listener handles the click.
 */
data class UrlLink(val url: String, val listener: LinkListener? = null) : LinkItem
