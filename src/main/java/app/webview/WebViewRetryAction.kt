package app.webview

import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment

/**
 * kind picks the action: 0 reloads the page, and any other value navigates back.
 */
class WebViewRetryAction(val fragment: LoungeWebViewFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Hide the error and load the page again
            0 -> {
                fragment.setLoaderVisible(true)
                fragment.binding.errorView.hideError()
                fragment.binding.contentView.reload()
            }
            // Go back inside the web view, or close it when that is not possible
            else -> {
                val presenter = fragment.presenter
                // When there is no page left to go back to, the host is closed instead.
                if (!presenter.attachedView().goBackInWebView()) {
                    presenter.attachedView().closeHost()
                }
            }
        }
    }
}
