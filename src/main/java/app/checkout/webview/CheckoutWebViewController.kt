/*
 * Connects the checkout web view's posted messages to the sign-on flow. onPostMessage parses a
 * JSON body into postMessage, and a "stepUpUser" message starts step-up through ssoManager.
 * subscribe observes sign-on state and hands each emission to a CheckoutStepHandler, which reads
 * stepUpRequested and postMessage back from this controller to finish the step-up. Nothing
 * subscribes until setCallback has supplied a presenter. onPause and clearCallback dispose the
 * subscription, and onResume renews it.
 */
package app.checkout.webview

import app.config.ConfigHolder
import app.json4.JsonConverter
import app.sso3.SsoFlowController
import app.subscription.SubscriptionFactory
import app.tracking.TrackingEvents
import app.customer.sync.GaEvent
import app.webview.LoyaltyOptIn
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment as WebViewContract
import app.webview.WebViewPresenter
import com.google.android.gms.measurement.internal.E_2
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.ApmMigration
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.webview.model.PostMessageModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okio.Buffer

class CheckoutWebViewController(
    private val ssoManager: SsoFlowController,
    val navigator: TrackingEvents,
    private val jsonParser: JsonConverter,
    private val watchdog: Watchdog,

    retryPolicy: E_2,
    private val webViewLinksProvider: ConfigHolder,
    private val eventBus: SubscriptionFactory
) :  PageListener {

    private var callback: WebViewPresenter? = null

    var postMessage: PostMessageModel? = null

    private var loadingDisposable: Disposable? = null
    /**
     * Set here when step-up starts; CheckoutStepHandler clears it once a verified or failed state
     * arrives.
     */
    var stepUpRequested: Boolean = false
        internal set

    private var isFirstResume = true

    override fun onPostMessage(body: String?) {

        if (body == null)
            return

        // A subscription disposed by onPause is renewed with silent auth forced; when none was
        // ever made or clearCallback nulled it, nothing is renewed.
        if (loadingDisposable?.isDisposed == true) {
            subscribe(forceSilentAuth = true)
        }

        // A body that fails to parse is logged and replaces any earlier message with null, so a
        // later callbackUrl lookup finds nothing.
        postMessage = runCatching {
            val buffer = Buffer()
            buffer.writeUtf8(body)
            jsonParser.fromJson2(PostMessageModel::class.java, buffer)
        }.getOrElse {
            watchdog.log("error parsing: $body")
            null
        }

        // Step-up needs both the "stepUpUser" message and a requiredAcr; without the acr nothing
        // is started or tracked.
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
        // Without a presenter the call does nothing and any earlier subscription is left as it
        // was.
        callback?.let { view ->

            loadingDisposable?.dispose()
            val signOnState = ssoManager.observeSignOnState(forceSilentAuth)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The handler shares this controller's state, so it sees the stepUpRequested and
            // postMessage set in onPostMessage.
            val stepHandler = CheckoutStepHandler(this, view)
            val observer = signOnState.subscribe(
                { stepHandler(it) },
                { error ->
                    (view.requireView() as WebViewContract).setLoaderVisible(false)
                    // On a stream error the loader shown for step-up is hidden before the error is
                    // handed to the presenter.
                    view.handleError(view::logError, error)
                },
            )
            loadingDisposable = observer
        }
    }

    override fun setCallback(callback: WebViewPresenter) {
        this.callback = callback
    }

    override fun clearCallback() {
        loadingDisposable?.dispose()
        loadingDisposable = null
        callback = null
    }

    override fun onUrlChanged(pageType: Int, url: String) {
       if (pageType == 100) {
           val baseUrl = webViewLinksProvider.configService.getCachedConfig().baseUrls.loungeHttps
           // Throws IllegalArgumentException when the cached config has no lounge HTTPS base URL.
           requireNotNull(baseUrl)
           // With base B, a URL "B/account#loyalty-opt-in" emits LoyaltyOptIn; the same anchor on
           // another base, or followed by more text, does not.
           if (url.startsWith(baseUrl) && url.endsWith("#loyalty-opt-in")) {
               eventBus.subscriptionStore.onNext(LoyaltyOptIn)
           }
        }
    }
    override fun onPause() {
        // Only disposes and keeps the reference, so isDisposed becomes true and the next post
        // message resubscribes.
        loadingDisposable?.dispose()
    }

    // Silent authentication is forced only on the first resume.
    override fun onResume() {
        subscribe(forceSilentAuth = isFirstResume)
        isFirstResume = false
    }

}
