// Stand-in for Compose animation helpers as the snapping code names them: a decay spec of floats,
// and a float animation state started from a value and a velocity.
package animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec

typealias DecaySpec = DecayAnimationSpec<Float>

object AnimationStates {
    /** defaultsMask marks the arguments the caller left at their defaults; the rest keep Compose's. */
    @JvmStatic
    fun create(value: Float, velocity: Float, defaultsMask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(value, velocity)
}
