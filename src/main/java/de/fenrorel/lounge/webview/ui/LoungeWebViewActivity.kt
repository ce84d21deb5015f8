/*
 * Hosts one web view fragment whose URL comes from the launching intent's data, resolved through
 * linkService. getUrlFromIntent runs when the first fragment is created and again for each new
 * intent that carries data. On a new intent it reloads the current fragment and flags a checkout
 * callback when the path matches. inject fills the base activity's fields, and linkService last,
 * from the activity component. It has to run before any intent with data is read, because
 * linkService is lateinit.
 */
package de.fenrorel.lounge.webview.ui

import app.coroutines.lambda.ActionDispatcher
import app.advice.json.HeadlessWebViewTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.feedback3.BannerHelper
import com.google.android.gms.internal.measurement.A1_2
import app.analytics.config.ConfigValueProvider
import contracts.consent
import de.fenrorel.lounge.links.InvalidLink
import de.fenrorel.lounge.links.LoungeWeb
import app.ui.base.BaseHostActivity
import app.ui.base.ActivityOptions as EventDispatcher
import app.checkout.MultiLambda
import app.deeplink.LinkInfo
import app.deeplink.LinkResolver
import webviewdi.LoungeWebViewActivityInjector
import app.di3.ViewModelComponent as ActivityComponentImpl
import dagger.internal.DoubleCheck
import app.webview.ContextAvailableListener

class LoungeWebViewActivity : BaseHostActivity(), consent {

    /**
     * Reading this before inject assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var linkService: LinkResolver

    var injected = false

    init {
        // Registered at construction so it runs as soon as the activity has a context.
        addOnContextAvailableListener(ContextAvailableListener(this, 0))
    }

    /**
     * Created on the first read of defaultFlags; Kotlin's lazy uses synchronized initialization by
     * default.
     */
    val defaultFlagsLazy: Lazy<*> = lazy(ActionDispatcher(23, this))

    override fun createInitialFragment(): Fragment {
        // The URL can be an empty string when the launching intent carries no data.
        return HeadlessWebViewTracker.newWebViewFragment(getUrlFromIntent(intent), false)
    }

    fun getUrlFromIntent(intent: Intent): String {
        // Defaults to false when there are no extras or no such key; the value is cast to Boolean
        // below.
        val isInternal = intent.extras?.get("internal") ?: false

        val data = intent.data
        val linkInfo: LinkInfo? = data?.let { uri ->
            linkService.parseLink(uri)
        }

        // An invalid link from outside the app logs its host and finishes the activity, yet the
        // method still returns a value: the raw data string, since InvalidLink is not LoungeWeb.
        if (!(isInternal as Boolean) && linkInfo is InvalidLink) {
            watchdog.error("Invalid destination link ${data?.host}")
            finish()
        }
        // For example, data that parses to LoungeWeb yields its url; any other result yields
        // data.toString(), and a null data yields "".
        return when (linkInfo) {
            is LoungeWeb -> linkInfo.url
            else -> data?.toString().orEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        A1_2.k(
            onBackPressedDispatcher,
            this,
        ) { MultiLambda(24, this).invoke(it) }
    }

    // The web view and its toolbar are the fragment's.
    override fun setupViews() = Unit

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without data are ignored; setIntent comes first so later reads of intent,
        // including the next getUrlFromIntent, see the new one.
        intent.data?.let { intentData ->
            setIntent(intent)
            val currentUrl = getUrlFromIntent(intent)
            // The current fragment is expected to be the web view fragment; the cast throws
            // otherwise.
            val webViewFragment = getCurrentFragment() as LoungeWebViewFragment
            webViewFragment.loadPage(currentUrl)
            val currentPath = intentData.path
            // A case-sensitive substring match, so a path such as
            // /x/checkout/callback/android/done also sets the flag, after loadPage has already
            // been called.
            if (currentPath != null && currentPath.contains("/checkout/callback/android", false)) {
                (getCurrentFragment() as LoungeWebViewFragment?)?.checkoutCallbackReceived = true
            }
        }
    }

    override val defaultFlags: EventDispatcher
        get() = defaultFlagsLazy.value as EventDispatcher

    /**
     * Returns the same lazily built instance as defaultFlags.
     */
    override fun getActivityOptions(): EventDispatcher = defaultFlags

    override fun inject() {
        // Runs once per activity instance; later calls return without touching any field.
        if (!injected) {
            injected = true
            val activityGraph = (generatedComponent() as LoungeWebViewActivityInjector) as ActivityComponentImpl
            val registry = activityGraph.singletonComponent
            trackingStorage = registry.numbers()
            appStartTracker = DoubleCheck.lazy(registry.appStartTracker)
            reattributionTracker = DoubleCheck.lazy(registry.reattributionTracker)
            voucherDelegate = registry.configProvider()
            voucherNavigator = registry.voucherNavigator()
            pendingLinkStorage = activityGraph.createSessionController()
            notifier = BannerHelper(13)
            linkTracker = registry.linkTracker()
            authManager = registry.authManager()
            watchdog = registry.watchdog.get()
            consentManager = registry.consentProvider.get()
            linkRouter = registry.linkRouter.get()
            registry.recentViewsProvider.get()
            installReferrerProvider = registry.installReferrerProvider()
            signOnDelegate = registry.signOnDelegate()
            lorroviaSdk = registry.lorroviaProvider.get()
            trafficSourceTracer = activityGraph.createTrafficSourceState()
            registry.pushStorage()
            deepLinkTracer = registry.deepLinkProvider.get()
            startupToBackground = registry.startupProvider.get()
            isNewsletterLink = ConfigValueProvider(11)
            authTokenService = registry.authTokenService()
            // Assigned last; getUrlFromIntent reads it whenever the intent has data.
            linkService = registry.createLinkResolver()
        }
    }

    companion object {
        /**
         * Opens [uri] in this activity (WebViewNavigatorImpl.openLink); the window flag travels under
         * the key the web view fragment's arguments use.
         */
        fun createIntent(context: Context, uri: Uri, openUrlsInNewWindow: Boolean): Intent =
            Intent(context, LoungeWebViewActivity::class.java)
                .setData(uri)
                .putExtra("openUrlsInNewWindow", openUrlsInNewWindow)
    }
}
