package lazygrid

import androidx.compose.foundation.lazy.layout.m0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.campaign.USPBarItemUiModel
import app.semantics.heading
import app.semantics.invisibleToUser
import app.semantics.setRole
import app.semantics.setTraversalGroup
import app.semantics.setTraversalIndex

// Kinds of lazygrid.SemanticsActionLambda that no file constructs (only 16 and 17, CampaignUtils'
// semantics, are built; the (kind, MeasureResult) constructor, case 1, has no caller). Their
// branches are Compose semantics and layout callbacks that the decompiler merged in; they return to
// SemanticsActionLambda once a caller builds their kind.
class SemanticsActionLambdaPending(
    private val kind: Int,
) : Function1<Any, Any> {

    // Always selects case 1, whatever the arguments.
    constructor(kind: Int, result: MeasureResult) : this(1)

    override fun invoke(receiver: Any): Any {
        // Any kind outside 0 to 28, including negatives, falls to the last branch and hides the
        // node.
        when (kind) {
            // Needs a list of at least two numbers, or it throws IndexOutOfBoundsException. toInt
            // truncates, so 2.9 becomes 2.
            0 -> { val p = receiver as List<*>; return LazyLayoutMeasurer((p[0] as Number).toInt(), (p[1] as Number).toInt()) }
            1 -> { receiver as m0_2; return Unit }
            2 -> { receiver as SemanticsPropertyReceiver; heading(receiver); return Unit }
            // Kinds 3 and 18 only check the receiver type and set nothing.
            3 -> { receiver as SemanticsPropertyReceiver; return Unit }
            // Sets the traversal index and then the role. Every other kind except 23 sets one
            // property or none.
            4 -> { receiver as SemanticsPropertyReceiver; setTraversalIndex(receiver, 3.0f); setRole(receiver, 0); return Unit }
            5 -> { receiver as SemanticsPropertyReceiver; heading(receiver); return Unit }
            6 -> { receiver as SemanticsPropertyReceiver; setTraversalGroup(receiver, enabled = true); return Unit }
            7 -> { receiver as SemanticsPropertyReceiver; setTraversalIndex(receiver, 1.0f); return Unit }
            8 -> { receiver as SemanticsPropertyReceiver; heading(receiver); return Unit }
            9 -> { receiver as SemanticsPropertyReceiver; setTraversalGroup(receiver, enabled = true); return Unit }
            10 -> { receiver as SemanticsPropertyReceiver; setTraversalIndex(receiver, 1.0f); return Unit }
            11 -> { receiver as SemanticsPropertyReceiver; setTraversalIndex(receiver, 3.0f); return Unit }
            12 -> { receiver as SemanticsPropertyReceiver; setTraversalIndex(receiver, 4.0f); return Unit }
            13 -> { receiver as SemanticsPropertyReceiver; setTraversalGroup(receiver, enabled = true); return Unit }
            14 -> { receiver as SemanticsPropertyReceiver; setTraversalIndex(receiver, 0.0f); return Unit }
            15 -> { receiver as SemanticsPropertyReceiver; setTraversalIndex(receiver, 1.0f); return Unit }
            18 -> { receiver as SemanticsPropertyReceiver; return Unit }
            19 -> { receiver as SemanticsPropertyReceiver; setRole(receiver, 0); return Unit }
            20 -> { receiver as SemanticsPropertyReceiver; heading(receiver); return Unit }
            21 -> { receiver as SemanticsPropertyReceiver; setRole(receiver, 0); return Unit }
            22 -> { receiver as SemanticsPropertyReceiver; setRole(receiver, 0); return Unit }
            // Combines a traversal group with index 2.0 on the same node.
            23 -> { receiver as SemanticsPropertyReceiver; setTraversalGroup(receiver, enabled = true); setTraversalIndex(receiver, 2.0f); return Unit }
            24 -> { receiver as SemanticsPropertyReceiver; setTraversalGroup(receiver, enabled = true); return Unit }
            25 -> { receiver as SemanticsPropertyReceiver; setTraversalIndex(receiver, 1.0f); return Unit }
            26 -> { receiver as SemanticsPropertyReceiver; setTraversalIndex(receiver, 2.0f); return Unit }
            27 -> { receiver as SemanticsPropertyReceiver; heading(receiver); return Unit }
            // This is the only kind that returns a String rather than Unit. Text "Sale" yields
            // "Sale\n".
            28 -> { val item = receiver as USPBarItemUiModel; return "${item.text}\n" }
            else -> { receiver as SemanticsPropertyReceiver; invisibleToUser(receiver); return Unit }
        }
    }
}
