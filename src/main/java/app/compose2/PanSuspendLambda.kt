/*
 * Forwards each pan offset to the gesture state's flingFrameworkState and returns the result of
 * that call.
 */
package app.compose2

import app.geometry.Offset

class PanSuspendLambda(
    val gestureState: GestureState
) : suspend (Offset) -> Any? {

    override suspend fun invoke(p1: Offset): Any? {
        val state = gestureState.flingFrameworkState
        return androidx.compose.foundation.gestures.a_2.a(state, p1)
    }
}
