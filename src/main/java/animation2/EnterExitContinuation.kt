package animation2

import kotlinx.coroutines.CoroutineScope
import units.PackedOffset

/**
 * Animates the offset held by [offsetState] to [targetOffset] with the node's animation spec.
 */
class EnterExitContinuation(
    private val offsetState: OffsetAnimationState,
    private val targetOffset: Long,
    private val node: SlideOffsetNode
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // animateTo suspends until the target is reached, or until cancellation or a newer
        // animation interrupts it.
        offsetState.animatable.animateTo(PackedOffset(targetOffset), node.animationSpec)
    }
}
