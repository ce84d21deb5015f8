/*
 * A deep-link action that carries a title and a description.
 */
package app.solnomex

class TitleDescription(
    val title: String,
    val description: String,
) : DeepLinkAction
