/*
 * A deep-link action that carries a tab tag and an expanded flag.
 */
package app.solnomex

class TabSelection(
    val tabTag: String,
    val expanded: Boolean,
) : DeepLinkAction
