package app.base

import app.ui.base.BasePresenter
import app.ui.base.CommonUtils

/**
 * A presenter's failure with no screen message of its own: the preconditions' error handler sees it
 * first (BasePresenter.handleError), else it is logged.
 */
fun handleError(presenter: BasePresenter, throwable: Throwable) =
    presenter.handleError(presenter::logError, throwable)

/** The same, under the name the older callers use (CommonUtils.completeExceptionally(presenter, error)). */
fun CommonUtils.Companion.completeExceptionally(presenter: BasePresenter, throwable: Throwable) =
    handleError(presenter, throwable)
