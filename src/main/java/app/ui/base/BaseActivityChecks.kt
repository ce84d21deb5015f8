package app.ui.base

import de.fenrorel.lounge.ui.base.BaseActivityViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The startup checks that BaseActivityViewModel launches when it is created: it suspends until
 * the view model's preconditions (signed-in session, UI initialization) hold, as
 * PreconditionsCoroutine does for presenters. A failure goes to the view model's error handler.
 */
class BaseActivityChecks(
    val viewModel: BaseActivityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preconditions.verify()
    }
}
