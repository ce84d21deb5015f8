package app.ui.base

import io.reactivex.functions.Action

/** The Rx completion action of BasePresenter's subscriptions: runs the caller's onComplete. */
class CompletionAction(val kind: Int, val onComplete: () -> Unit) : Action {
    override fun run() {
        onComplete()
    }
}
