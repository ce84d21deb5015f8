/*
 * Runs a transform gesture on zoomState through a GestureBlock built from the callbacks,
 * orientation and config, with a LongRef for the last position. On cancellation it sends
 * ChangeEvent and rethrows only if the calling scope is no longer active.
 */
package app.compose2

import androidx.compose.foundation.gestures.Orientation
import app.gestures.ChangeListener
import app.input.ZoomState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class GestureSuspendLambda( val zoomState: ZoomState, val viewState: PasswordValidationError,
    val gestureConfig: GestureConfig, val changeListener: ChangeListener,
    val onStart: GestureCallback, val onEnd: GestureCallback, val imageSink: DelegatingLambda
) : suspend (CoroutineScope) -> Unit {
    override
    suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val orientation: Orientation = viewState.orientation
            GestureDefaults.minimumDistance
            val lastPosition = Ref.LongRef()
            transformGesture(
                zoomState,
                GestureBlock(onEnd, lastPosition, orientation, gestureConfig, imageSink, onStart, changeListener, null)
            )
        } catch (e: CancellationException) {
            // trySend does not suspend, so the event can still be posted while cancelling; a null
            // channel skips it.
            viewState.channel?.trySend(ChangeEvent)
            if (!coroutineScope.isActive) {
                throw e
            }
        }
    }
}
