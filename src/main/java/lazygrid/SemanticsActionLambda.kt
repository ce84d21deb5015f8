/*
 * Applies one semantics setting, chosen by kind, to a SemanticsPropertyReceiver: 16 calls
 * setTraversalGroup with enabled true, 17 calls heading, and any other kind throws.
 */
package lazygrid

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.semantics.heading
import app.semantics.setTraversalGroup

class SemanticsActionLambda(
    private val kind: Int,
) : Function1<Any, Any> {

    override fun invoke(receiver: Any): Any {
        when (kind) {
            16 -> { receiver as SemanticsPropertyReceiver; setTraversalGroup(receiver, enabled = true); return Unit }
            17 -> { receiver as SemanticsPropertyReceiver; heading(receiver); return Unit }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
