/*
 * Dispatches on an action code to show loading or report a failed recommendation load on the
 * presenter's view.
 */
package pdp.listeners

class RecoResultCallback(
    private val presenter: RecommendationPresenter, private val action: Int
): (Any?) -> Unit {
  override fun invoke(value: Any?) {
    // Codes as PdpView.reload uses them: 0 for the suggested-filter path, 1 on subscribe, 2 for
    // the SKU path, 3 for the brand path; any code other than 0, 1 or 2 takes the else branch.
    when(action) {
      0 -> {
        // Each error branch expects a Throwable, shows its mapped message with retry, then logs it
        // to the watchdog.
        val error = value as Throwable
        (presenter.view as PdpView).showError(presenter.errorMessageMapper.errorMessage(error))
        presenter.watchdog.log(error.toString())
        presenter.watchdog.warning(error, "couldn't get suggested articles")
      }
      1 -> {
        (presenter.view as PdpView).showLoading()
      }
      2 -> {
        val error = value as Throwable
        (presenter.view as PdpView).showError(presenter.errorMessageMapper.errorMessage(error))
        presenter.watchdog.log(error.toString())
        presenter.watchdog.warning(error, "couldn't get recommended articles")
      }
      else -> {
        val error = value as Throwable
        (presenter.view as PdpView).showError(presenter.errorMessageMapper.errorMessage(error))
        presenter.watchdog.log(error.toString())
        presenter.watchdog.warning(error, "couldn't get suggested articles")
      }
    }
  }
}
