/*
 * Coroutine block that runs the presenter's precondition check; BasePresenter.attachView wraps it
 * in rxCompletable.
 */
package app.ui.base

import kotlinx.coroutines.CoroutineScope

class PreconditionsCoroutine(val presenter: BasePresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.preconditions.verify()
    }
}
