/*
 * Starts a fling on the gesture state's flingFrameworkState, passing both velocity components
 * packed into one Offset.
 */
package app.compose2

import app.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class FlingSuspendLambda(
    val gestureState: GestureState, val velocityX: Float, val velocityY: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val state = gestureState.flingFrameworkState
        // Both components packed into a single offset value.
        val velocity = Offset(
            (velocityX.toRawBits().toLong() shl 32) or (velocityY.toRawBits().toLong() and 0xffffffffL)
        )
        // velocityX's float bits fill the high 32 bits and velocityY's the low 32. The mask stops
        // the sign extension of a negative Y from overwriting X.
        androidx.compose.foundation.gestures.a_2.a(state, velocity)
    }
}
