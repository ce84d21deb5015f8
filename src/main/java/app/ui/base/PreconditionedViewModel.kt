package app.ui.base

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models. launchChecks runs its work once the preconditions are
 * verified; it and launchSafely hand every failure except cancellation to the preconditions'
 * error handler, then, unless that takes it, to the error handler that the subclass installs.
 * Subclasses opt out of the authenticated session or of UI initialization by overriding the two
 * flags.
 */
abstract class PreconditionedViewModel(
    val preconditions: Preconditions,
    savedStateHandle: SavedStateHandle? = null,
) : ViewModel() {

    /** The link that the screen was opened with, which its fragment or activity hands on (AuthRedirectActivity). */
    private val redirectLink: Uri? = savedStateHandle?.get("AbstractViewModel.ON_AUTH_REDIRECT_LINK")

    open val supportsUiInitialization: Boolean = true
    open val requiresAuthenticatedSession: Boolean = true

    /** Until a subclass sets one, failures are rethrown to the scope. */
    private var handler: (Throwable) -> Unit = { throw it }

    fun setErrorHandler(errorHandler: (Throwable) -> Unit) {
        handler = errorHandler
    }

    /**
     * Verifies the preconditions, then runs block, in viewModelScope. A failure goes to
     * errorHandler, which is the installed one unless the caller passes its own.
     */
    fun launchChecks(
        errorHandler: (Throwable) -> Unit = { handler(it) },
        block: suspend CoroutineScope.() -> Unit = {},
    ): Job = viewModelScope.launchHandling(errorHandler) { preconditions.verify(); block() }

    fun CoroutineScope.launchChecks(block: suspend CoroutineScope.() -> Unit): Job =
        launchHandling({ handler(it) }) { preconditions.verify(); block() }

    /** Runs block in scope; a failure goes to the installed error handler. */
    fun launchSafely(scope: CoroutineScope = viewModelScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launchHandling({ handler(it) }, block)

    @JvmName("launchSafelyIn")
    fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job =
        launchHandling({ handler(it) }, block)

    private fun CoroutineScope.launchHandling(
        onError: (Throwable) -> Unit,
        block: suspend CoroutineScope.() -> Unit,
    ): Job {
        val context = PreconditionContext(redirectLink, requiresAuthenticatedSession, supportsUiInitialization)
        return launch(context) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // The preconditions see the failure first, as in BasePresenter.handleError.
                if (!preconditions.errorHandler().handle(context, e)) onError(e)
            }
        }
    }
}
