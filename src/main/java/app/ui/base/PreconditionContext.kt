package app.ui.base

import android.net.Uri
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * What the screen whose work is checked asks of its preconditions: the link it was opened with,
 * whether it needs a signed-in session, and whether it runs the app's UI initialization. It rides
 * in the coroutine context that Preconditions.verify runs in.
 */
class PreconditionContext(
    val uri: Uri?,
    val requiresAuthenticatedSession: Boolean,
    val supportsUiInitialization: Boolean,
) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<PreconditionContext>
}
