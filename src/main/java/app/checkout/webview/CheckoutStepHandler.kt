package app.checkout.webview

import app.sso3.EmptyState
import app.sso3.LoadingState
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment as WebViewContract
import app.webview.WebViewPresenter
import de.fenrorel.lounge.tracking.ga.ScreenNames

class CheckoutStepHandler(
    private val controller: CheckoutWebViewController,
    private val fragmentHolder: WebViewPresenter
) : Function1<Any?, Unit> {
    /**
     * Sign-on states are ignored unless the controller has a step-up pending; its result (verified
     * or failed) ends it, so a later emission of the same result does nothing.
     */
    override fun invoke(t: Any?) {
        if (controller.stepUpRequested) {
            // LoadingState counts as a verified step-up. The loader is hidden, the post message's
            // callback URL is loaded if present, and success is tracked.
            if (t is LoadingState) {
                controller.stepUpRequested = false
                (fragmentHolder.requireView() as WebViewContract).setLoaderVisible(false)
                controller.postMessage?.params?.callbackUrl?.let { url ->
                    (fragmentHolder.requireView() as WebViewContract).loadPage(url)
                }
                controller.navigator.trackStepUpVerified(ScreenNames.CHECKOUT_ADDRESS_STEP)
            } else if (t is EmptyState) {
                controller.stepUpRequested = false
                (fragmentHolder.requireView() as WebViewContract).setLoaderVisible(false)
                // EmptyState counts as a failed step-up. Any other state changes nothing.
                controller.navigator.trackStepUpVerificationFailed(ScreenNames.CHECKOUT_ADDRESS_STEP)
            }
        }
    }
}
