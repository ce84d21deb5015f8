/*
 * Passes an RxJava error to BasePresenter.handleError with the stored onError; every kind0 behaves
 * alike, and a null throwable throws NullPointerException.
 */
package app.ui.base

class ErrorHandler(val presenter: BasePresenter, val onError: (Throwable) -> Unit, val kind0: Int) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        when (kind0) {
            0 -> presenter.handleError(onError, t!!)
            1 -> presenter.handleError(onError, t!!)
            else -> presenter.handleError(onError, t!!)
        }
    }
}
