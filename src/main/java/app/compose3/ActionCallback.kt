/*
 * Adapts a no-argument callback into a link-click listener: each click invokes onLinkClick,
 * whatever the mode, and discards its result.
 */
package app.compose3

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class ActionCallback(
    private val mode: Int,
    private val onLinkClick: () -> Any?
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        when (mode) {
            0 -> onLinkClick()
            else -> onLinkClick()
        }
    }
}
