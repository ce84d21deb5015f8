package app.compose3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.traversalIndex
import app.campaign.Discount

/**
 * Sets the description from [uiState]; mode 0 also moves the node later in traversal order.
 */
class MiniCampaignSemantics(private val uiState: Discount, private val mode: Int) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Both modes set the same description from uiState.accessibilityLabel. Only mode 0 adds traversalIndex
     * 2.0f, so screen readers reach this node after siblings left at the default index 0.
     */
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> {
                p1.contentDescription = uiState.accessibilityLabel
                p1.traversalIndex = 2.0f
            }
            else -> p1.contentDescription = uiState.accessibilityLabel
        }
    }
}
