package app.webview

import android.net.Uri
import app.checkout.webview.CheckoutResultTracker
import app.checkout.webview.PageListener
import app.config.ConfigHolder
import app.consent.tracking.ConsentManager
import app.coroutines3.AppDomainPreferences
import app.featureconfig.FeatureConfigService
import app.helpers.DataHolder
import app.json4.JsonConverter
import app.ui.base.BasePresenter
import app.widget.TrackingPreferences
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.webview.ui.LoungeWebViewFragment

/**
 * The web-view screen's presenter (LoungeWebViewFragment): its page listeners (told about the
 * page's life and asked whether they handle a URL), its request interceptors, and what the app's
 * headers and the consent page are made of.
 */
class WebViewPresenter(
    val appDomainProvider: AppDomainPreferences,
    val consentManager: ConsentManager,
    val appConfiguration: ConfigHolder,
    val countryProvider: DataHolder,
    val authentication: AuthenticationDataSource,
    val analyticsIdProvider: TrackingPreferences,
    val serializer: JsonConverter,
    val featureService: FeatureConfigService,
    val listeners: List<PageListener>,
    val requestInterceptors: List<CheckoutResultTracker>,
    val eventSubscription: WebViewEventSubscription,
) : BasePresenter() {

    /** The extra header sources that LoungeWebViewFragment asks for each request: none, as no config holds a coupon URL. */
    val headerProviders: List<WebViewHeaderProvider> = emptyList()

    /** The page loads once the presenter's preconditions ran (LoungeWebViewFragment.onViewCreated); nothing clears it. */
    val needsPreload = true

    fun attachedView() = requireView() as LoungeWebViewFragment

    /** True when a listener handles the URL itself, so the web view doesn't load it. */
    fun shouldOverrideUrl(embedded: Boolean, uri: Uri?): Boolean =
        uri != null && listeners.any { it.shouldOverrideUrl(uri, embedded) }
}
