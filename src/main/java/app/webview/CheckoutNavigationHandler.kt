/*
 * Handles two kinds of presenter callback, chosen by kind. With 0 the argument is a Throwable and
 * the fragment navigates away; otherwise it is a CheckoutEvent, and a loading event shows the
 * loader while a redirect opens its url outside the web view. The owner must have a view attached,
 * since every branch goes through it.
 */
package app.webview

import app.checkout.CheckoutEvent
import app.checkout.LoadingEvent
import app.checkout.RedirectEvent
import uriparsing.toUriOrNull
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.webview.featureconfig.CheckoutConfig
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment

class CheckoutNavigationHandler(val owner: WebViewPresenter, val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            // A failed request leaves the web view
            0 -> {
                val throwable = obj as Throwable
                // Network errors open openSolnoMex, and every other throwable opens onboarding
                // with both arguments null.
                if (throwable is NetworkException) {
                    (owner.requireView() as LoungeWebViewFragment).navigationHelper.openSolnoMex()
                } else {
                    (owner.requireView() as LoungeWebViewFragment).navigationHelper.openOnBoarding(null, null)
                }
            }
            // Checkout events
            else -> {
                val checkoutEvent = obj as CheckoutEvent
                if (checkoutEvent is LoadingEvent) {
                    owner.attachedView().setLoaderVisible(true)
                } else if (checkoutEvent is RedirectEvent) {
                    var uriOrNull = checkoutEvent.url.toUriOrNull()
                    // An unparseable url is dropped without any navigation or error.
                    if (uriOrNull != null) {
                        val service = owner.featureService
                        val companion = CheckoutConfig.Companion
                        val checkoutConfig = service.loadFeatureConfig(companion) as CheckoutConfig
                        if (checkoutConfig.isPaypalDeviceSwitchWithCustomTabsEnabled) {
                            val schemeIsHttps = uriOrNull.scheme == "https"
                            if (!schemeIsHttps) {
                                owner.attachedView().openExternalLink(uriOrNull, true, true)
                            } else {
                                val host = uriOrNull.host
                                if (host != null && host.endsWith("paypal.com")) {
                                    owner.attachedView().openCustomTab(uriOrNull, true, true)
                                } else {
                                    owner.attachedView().openExternalLink(uriOrNull, true, true)
                                }
                            }
                        } else {
                            owner.attachedView().openExternalLink(uriOrNull, true, true)
                        }
                    }
                } else {
                    // Any other CheckoutEvent subtype throws here.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
