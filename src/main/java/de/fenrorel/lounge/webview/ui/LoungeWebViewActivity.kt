package de.fenrorel.lounge.webview.ui

import app.coroutines.lambda.ActionDispatcher
import app.advice.json.HeadlessWebViewTracker
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.feedback3.BannerHelper
import basket.BasketStore
import com.google.android.gms.internal.measurement.A1_2
import app.analytics.config.ConfigValueProvider
import contracts.consent
import de.fenrorel.lounge.links.InvalidLink
import de.fenrorel.lounge.links.LoungeWeb
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import analytics.ActivityGraph
import events.AppEventBus
import app.ui.base.BaseHostActivity
import app.consent2.EventDispatcher
import app.checkout.MultiLambda
import lazies.LazyProviders
import app.deeplink.LinkInfo
import app.deeplink.LinkResolver
import messaging.MessageCenter
import notifications.NotificationCenter
import app.consent.tracking.ConsentManager
import theming.ThemeConfig
import webviewdi.LoungeWebViewActivityInjector
import app.webview.ContextAvailableListener

class LoungeWebViewActivity : BaseHostActivity(), consent {

    lateinit var linkService: LinkResolver

    var injected = false

    init {
        addOnContextAvailableListener(ContextAvailableListener(this, 0))
    }

    val defaultFlagsLazy: Lazy<*> = lazy(ActionDispatcher(23, this))

    override fun createInitialFragment(): Fragment {
        return HeadlessWebViewTracker.newWebViewFragment(getUrlFromIntent(intent), false)
    }

    fun getUrlFromIntent(intent: Intent): String {
        val isInternal = intent.extras?.get("internal") ?: false

        val data = intent.data
        val linkInfo: LinkInfo? = data?.let { uri ->
            linkService.parseLink(uri)
        }

        if (!(isInternal as Boolean) && linkInfo is InvalidLink) {
            watchdog.error("Invalid destination link ${data?.host}")
            finish()
        }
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
        intent.data?.let { intentData ->
            setIntent(intent)
            val currentUrl = getUrlFromIntent(intent)
            val webViewFragment = getCurrentFragment() as LoungeWebViewFragment
            webViewFragment.loadPage(currentUrl)
            val currentPath = intentData.path
            if (currentPath != null && currentPath.contains("/checkout/callback/android", false)) {
                (getCurrentFragment() as LoungeWebViewFragment?)?.checkoutCallbackReceived = true
            }
        }
    }

    override val defaultFlags: EventDispatcher
        get() = defaultFlagsLazy.value as EventDispatcher

    override fun inject() {
        if (!injected) {
            injected = true
            val activityGraph = (component() as LoungeWebViewActivityInjector) as ActivityGraph
            val registry = activityGraph.registry
            attributionPreferences = registry.attributionPreferences()
            appStartup = LazyProviders.of(registry.appStartupProvider)
            inAppUpdate = LazyProviders.of(registry.inAppUpdateProvider)
            toolbarConfig = registry.toolbarConfig()
            sessionManager = registry.sessionManager()
            snackbarController = activityGraph.snackbarController()
            bannerHelper = BannerHelper(13)
            appLauncher = registry.appLauncher()
            navigationTracker = registry.navigationTracker()
            watchdog = registry.watchdogProvider.get() as Watchdog
            consentManager = registry.consentManagerProvider.get() as ConsentManager
            themeConfig = registry.themeConfigProvider.get() as ThemeConfig
            registry.eventBusProvider.get() as AppEventBus
            permissionHelper = registry.permissionHelper()
            screenTracker = registry.screenTracker()
            basketStore = registry.basketStoreProvider.get() as BasketStore
            dialogPresenter = activityGraph.dialogPresenter()
            registry.appComponent()
            notificationCenter = registry.notificationCenterProvider.get() as NotificationCenter
            messageCenter = registry.messageCenterProvider.get() as MessageCenter
            configValueProvider = ConfigValueProvider(11)
            multiTypeHolder = registry.multiTypeHolder()
            linkService = registry.linkResolver()
        }
    }
}
