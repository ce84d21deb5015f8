package app.links

/**
 * Told of a click on a link; set on a link, it replaces the link's own action.
 */
fun interface LinkListener {
    fun onClick(link: LinkItem)
}
