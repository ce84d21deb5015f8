package app.checkout

/**
 * Logs a failed order cancellation, dismisses the dialog
 * and shows a generic error banner.
 */
internal class CancelOrderErrorHandler(
    private val presenter: PreliminaryCartPresenter
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.watchdog.log(throwable.toString())
        presenter.watchdog.warning("error cancelling order")
        // The cast throws unless the presenter's view is this fragment.
        val fragment = presenter.view as PreliminaryCartDialogFragment
        val errorMessage = presenter.resourceProvider.getString(R.string.action_error_generic)
        // The banner is attached to the activity's content view, so it stays visible after the
        // dialog is dismissed.
        fragment.dismiss()
        fragment.notifier.showErrorBanner(
            fragment.requireActivity().window.findViewById(android.R.id.content),
            errorMessage)
    }
}

/**
 * Logs a failure to clear the items after an order was cancelled.
 */
internal class ClearItemsErrorHandler(
    private val presenter: PreliminaryCartPresenter
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.watchdog.log(throwable.toString())
        // This is only logged at info level. Nothing is shown to the user.
        presenter.watchdog.info("couldn't clear items after cancelling order")
    }
}
