package app.ui.composeslots

import app.parcel.sizes.PdpUiModel
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.ReferenceItemSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Runs one of several captured actions, chosen by [caseId], on [receiver] with [argument]. */
class DispatchingAction(
    val receiver: Any?,
    val caseId: Int,
    val argument: Any?,
) : () -> Any? {

    /**
     * Fixes caseId at 3, so the scope becomes the receiver and the block becomes the argument.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(scope, 3, block)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each case casts receiver and argument to the types it expects. A mismatch throws
        // ClassCastException.
        return when (caseId) {
            3 -> {
                val block = argument as suspend () -> Unit
                (receiver as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) { block() }
                Unit
            }
            14 -> {
                // The product page's onboarding prompt: the reference item's key opens its onboarding.
                (receiver as PdpFragment).presenter.showReferenceItemOnboarding(
                    (argument as PdpUiModel).keyReferenceItem,
                    ReferenceItemSource.PDP
                )
                Unit
            }
            // The other cases wait in DispatchingActionPending: nothing in the build constructs them.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
