package app.checkout.webview

import app.config.ConfigHolder
import app.json4.JsonConverter
import app.sso3.SsoFlowController
import app.subscription.SubscriptionFactory
import app.tracking.TrackingEvents
import app.customer.sync.GaEvent
import app.ui.base.CommonUtils
import app.webview.LoyaltyOptIn
import app.webview.WebViewContract
import de.fenrorel.lounge.webview.ui.WebViewPresenter
import com.bumptech.glide.c_2
import com.google.android.gms.measurement.internal.E_2
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ApmMigration
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.webview.model.PostMessageModel
import io.buffer.f_2
import app.scheduling.b_2
import mi.a_2
import oi.i_2

/**
 * Handles checkout post messages and step-up sign-on. The sign-on subscription lives only while a
 * presenter is attached and is paused and resumed with it.
 */
class CheckoutWebViewController(
    private val ssoManager: SsoFlowController,
    val navigator: TrackingEvents,
    private val jsonParser: JsonConverter,
    private val watchdog: Watchdog,

    retryPolicy: E_2,
    private val webViewLinksProvider: ConfigHolder,
    private val eventBus: SubscriptionFactory
) :  PageListener {

    var callback: WebViewPresenter? = null

    var postMessage: PostMessageModel? = null

    private var loadingDisposable: i_2? = null
    var stepUpRequested: Boolean = false
        private set

    private var isFirstResume = true

    override fun onPostMessage(body: String?) {

        if (body == null)
            return

        // A subscription disposed by onPause is restarted with forced silent auth before the
        // message is read. A null one is not restarted.
        if (loadingDisposable?.isDisposed() == true) {
            subscribe(forceSilentAuth = true)
        }

        // An unparseable body is logged and resets postMessage to null, so an earlier message
        // never lingers.
        postMessage = runCatching {
            val buffer = f_2()
            buffer.B0(body)
            jsonParser.fromJson(PostMessageModel::class.java, buffer)
        }.getOrElse {
            watchdog.log("error parsing: $body")
            null
        }

        // A step-up needs both the "stepUpUser" message and a requiredAcr. Without the ACR nothing
        // happens.
        if ("stepUpUser" == postMessage?.message) {
            postMessage?.params?.requiredAcr?.let { acr ->
                stepUpRequested = true
                callback?.let { presenter ->
                    (presenter.requireView() as WebViewContract).setLoaderVisible(true)
                }
                ssoManager.startStepUp(acr)
                navigator.trackStepUpAddressInitiated()
                navigator.trackingBus.dispatch(GaEvent(ScreenNames.CHECKOUT_ADDRESS_STEP, ApmMigration.ADDRESS))
            }
        }
    }

    fun subscribe(forceSilentAuth: Boolean) {
        // Without an attached presenter nothing is subscribed.
        callback?.let { view ->

            loadingDisposable?.let { c_2.B(it) }
            val signOnState = ssoManager.observeSignOnState(forceSilentAuth)
                .i(E_2.u())
                .e(b_2.a())
            val stepHandler = CheckoutStepHandler(this, view)
            val observer = i_2(
                { stepHandler(it) },
                { error ->
                    (view.requireView() as WebViewContract).setLoaderVisible(false)
                    CommonUtils.handleError(view, error)
                },
                a_2.c
            )
            signOnState.g(observer)
            // Kept so that onPause, clearCallback and the next subscribe can dispose it.
            loadingDisposable = observer
        }
    }

    override fun setCallback(callback: WebViewPresenter) {
        this.callback = callback
    }

    override fun clearCallback() {
        loadingDisposable?.let { c_2.B(it) }
        loadingDisposable = null
        callback = null
    }

    override fun onUrlChanged(pageType: Int, url: String) {
       if (pageType == 100) {
           val baseUrl = webViewLinksProvider.getConfig().webBaseUrl
           // Throws when no web base URL is configured.
           requireNotNull(baseUrl)
           // Both the base-URL prefix and the fragment must match before LoyaltyOptIn is emitted.
           if (url.startsWith(baseUrl) && url.endsWith("#loyalty-opt-in")) {
               eventBus.subject.onNext(LoyaltyOptIn)
           }
        }
    }
    override fun onPause() {
        // The reference is kept after disposal, so onPostMessage sees it as disposed and
        // resubscribes.
        loadingDisposable?.let { c_2.B(it) }
    }

    // Silent authentication is forced only on the first resume.
    override fun onResume() {
        subscribe(forceSilentAuth = isFirstResume)
        isFirstResume = false
    }

}
