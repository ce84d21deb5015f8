// Stand-in for Compose's snap-fling helpers: an animation that decays a fling, scrolling by each
// frame's change until the target offset is reached or the scroll stops taking the change.
package snapping

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateDecay
import animation.DecaySpec
import scrolling.ScrollScope
import kotlin.math.abs

/** Told how far each animation frame scrolled. */
interface StepCallback {
    fun onStep(consumed: Float)
}

/** The offset left to go when the animation ended, and the animation's state then. */
class SnapResult(
    @JvmField val remainingOffset: Float,
    @JvmField val state: AnimationState<Float, AnimationVector1D>,
)

interface AnimationValueProvider {
    suspend fun animateValue(scope: ScrollScope, offset: Float, velocity: Float, onStep: StepCallback): SnapResult
}

object DecayAnimator {
    @JvmStatic
    suspend fun animateDecay(
        scope: ScrollScope,
        targetOffset: Float,
        state: AnimationState<Float, AnimationVector1D>,
        spec: DecaySpec,
        onStep: StepCallback,
    ): SnapResult {
        var scrolled = 0f
        state.animateDecay(spec, sequentialAnimation = state.velocity != 0f) {
            val reached = abs(value) >= abs(targetOffset)
            val next = if (reached) targetOffset else value
            val delta = next - scrolled
            val consumed = scope.scrollBy(delta)
            onStep.onStep(consumed)
            scrolled = next
            // A scroll that takes clearly less than asked has hit an edge.
            if (reached || abs(delta - consumed) > 0.5f) cancelAnimation()
        }
        return SnapResult(targetOffset - scrolled, state)
    }
}
