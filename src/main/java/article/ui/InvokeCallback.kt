/*
 * Link listener that runs a stored callback when a link annotation is clicked.
 */
package article.ui

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class InvokeCallback(
    @JvmField val critical: Int,
    @JvmField val onClick: () -> Unit
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        // Both branches invoke onClick, so every value of critical behaves alike.
        when (critical) {
            0 -> {
                onClick.invoke()
            }

            else -> {
                onClick.invoke()
            }
        }
    }
}
