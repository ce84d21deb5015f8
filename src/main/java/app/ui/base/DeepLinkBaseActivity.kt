/*
 * Base activity for the app's screens that handles incoming deep links, vouchers, consent and Hilt
 * view model setup around each subclass's own views. In onCreate it creates the view model holder,
 * plays the enter transition, logs and traces the intent's link, opens a voucher link, sets the
 * content view and may show the consent banner, then hands over to onAfterCreate and setupViews.
 * In onResume it consumes a stored voucher link, checks for a deferred link and then either keeps
 * the deep-link span open or finishes it. The span is opened or extended in trackDeepLink, which
 * onNewIntent also calls. Nearly every step is switched by a flag of getActivityOptions(), so a
 * subclass changes the behaviour by overriding that method.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import dagger.hilt.EntryPoints
import appstart.FirstLaunchTracker
import androidx.viewbinding.ViewBinding
import com.android.installreferrer.api.InstallReferrerClient
import com.lorrovia.sdk.ubform.Lorrovia
import app.consent.UserConsentSingleton
import app.consent.tracking.ConsentManager
import app.consent.tracking.TrackingConsentManager
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.data.AuthenticationDataSourceImpl
import de.fenrorel.lounge.featureconfig.TrackingConfig
import de.fenrorel.lounge.links.InvalidLink
import de.fenrorel.lounge.links.Unknown
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.lounge.ui.base.BaseActivityViewModel
import de.fenrorel.lounge.ui.vouchercode.VoucherCodeActivity
import obrivan.DeepLinkSpanImpl as DeepLinkSpan
import obrivan.DeepLinkSpanFactory
import app.device.DeviceConfig
import app.customer.sync.FirstOpenEvent
import feedback2.LorroviaSdk
import feedback2.LorroviaTracker as LorroviaSdkImpl
import component.ComponentProvider
import helpers.SharedHelper
import host.DeepLinkProvider
import app.bridge.CacheWrapper
import app.bridge.MultiTypeHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.deeplink.AttributionLinkHandler
import localization.LocaleEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.feedback3.BannerHelper
import dagger.Lazy
import zloungex.censor as redactSensitiveText
import app.attribution.InstallReferrerHandler
import app.attribution.AttributionTracker as ReattributionTracker
import app.analytics.config.ConfigValueProvider
import app.bridge2.DelegatingHandler
import app.sso3.SsoFlowController
import startup.AppStartTracer
import app.widget.TrackingPreferences as AttributionPreferences
import app.resources2.ResourceText
import app.consent2.ConsentService as ConsentRegistry
import app.consent2.LabelProvider
import zloungex.getQueryParameters as toQueryMap
import voucher.VoucherData
import vouchers.LinkStorage
import vouchers.VoucherHandler
import de.fenrorel.lounge.voucher.VoucherNavigator

abstract class DeepLinkBaseActivity : AppCompatActivity(), LabelProvider, ComponentProvider {

    /**
     * Set from the Hilt component in initViewModel and cleared in onDestroy, so it refers to a
     * live holder only between those two calls.
     */
    @JvmField
    var viewModelHolder: SavedStateHandleHolder? = null

    @Inject
    lateinit var trackingStorage: AttributionPreferences

    @Inject
    lateinit var appStartTracker: Lazy<Any>

    /**
     * Resolved only when the launching intent carries a link; onCreate casts it to
     * ReattributionTracker to store the screen's label.
     */
    @Inject
    lateinit var reattributionTracker: Lazy<Any>

    /**
     * Its target is cast to VoucherHandler in handleVoucherLink and in onActivityResult.
     */
    @Inject
    lateinit var voucherDelegate: CacheWrapper

    @Inject
    lateinit var voucherNavigator: VoucherNavigator

    /**
     * Holds a link saved under "pref_pending_link", which onResume reads and removes only if it is
     * a voucher link.
     */
    @Inject
    lateinit var pendingLinkStorage: LinkStorage

    @Inject
    lateinit var notifier: BannerHelper

    @Inject
    lateinit var linkTracker: AttributionLinkHandler

    @Inject
    lateinit var authManager: DeviceConfig

    @Inject
    lateinit var watchdog: Watchdog

    @Inject
    lateinit var consentManager: ConsentManager

    @Inject
    lateinit var linkRouter: ResourceText

    @Inject
    internal lateinit var installReferrerProvider: InstallReferrerHandler

    @Inject
    lateinit var signOnDelegate: DelegatingHandler

    @Inject
    lateinit var lorroviaSdk: LorroviaSdk

    @Inject
    lateinit var trafficSourceTracer: SharedHelper

    @Inject
    lateinit var deepLinkTracer: DeepLinkSpanFactory

    @Inject
    lateinit var startupToBackground: AppStartTracer

    @Inject
    lateinit var isNewsletterLink: ConfigValueProvider

    /**
     * Its value is cast to AuthenticationDataSourceImpl in onResume to decide whether a signed-out
     * auth redirect may finish the deep-link span.
     */
    @Inject
    lateinit var authTokenService: MultiTypeHolder

    /**
     * Monitor for the creation of component in getComponent.
     */
    @JvmField
    val lock = Any()

    @JvmField
    @Volatile
    var component: ActivityComponentManager? = null

    /**
     * Resolved through the two overridden defaults below, so an auth-redirect screen's
     * BaseActivityViewModel gets the redirect link and the logging factory.
     */
    @JvmField
    val viewModelLazy = viewModels<BaseActivityViewModel>()

    /**
     * Default flag set returned by getActivityOptions unless a subclass overrides it.
     */
    private val activityOptions: ActivityOptions = ActivityOptions()

    init {
        // The fields are injected (setupViews) as soon as a context is attached, ahead of onCreate,
        // which reads them.
        addOnContextAvailableListener { setupViews() }
    }

    /**
     * When a link opens this screen, onCreate stores this label as the tracker's
     * initialOpeningLabel; subclasses override it to name themselves.
     */
    override fun getLabel(): String {
        return "N/A"
    }

    /**
     * For an AuthRedirectActivity with a non-null authRedirectLink(), the link is added to the
     * default arguments bundle under "AbstractViewModel.ON_AUTH_REDIRECT_LINK", so view models
     * created with these extras can read it; every other screen gets the inherited extras
     * unchanged.
     */
    final override val defaultViewModelCreationExtras: CreationExtras
        get() {
            val extras = super.defaultViewModelCreationExtras

            if (this is AuthRedirectActivity) {
                val uri = authRedirectLink()
                if (uri != null) {
                    val bundle = extras[DEFAULT_ARGS_KEY] ?: bundleOf()
                    bundle.putParcelable("AbstractViewModel.ON_AUTH_REDIRECT_LINK", uri)

                    return MutableCreationExtras(extras).apply {
                        set(DEFAULT_ARGS_KEY, bundle)
                    }
                }
            }

            return extras
        }

    /**
     * Hilt's activity factory wraps the inherited one; only an AuthRedirectActivity wraps it once
     * more in ViewModelFactory, with handleOnSSOFlowFinished as its callback.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val factory = super.defaultViewModelProviderFactory
            val injectingFactory = DefaultViewModelFactories.getActivityFactory(this, factory)
            if (this is AuthRedirectActivity) {
                return ViewModelFactory(injectingFactory) {
                    handleOnSSOFlowFinished()
                }
            }
            return injectingFactory
        }

    // An auth-redirect screen's view models are created once the SSO flow has handed its redirect link on (the
    // default arguments above); each is noted, as the fragments' factory notes theirs.
    private fun handleOnSSOFlowFinished() = watchdog.log("ViewModel created after the SSO flow: ${javaClass.name}")

    /**
     * Every flag is read through this call rather than the field, so a subclass override applies
     * to onCreate, onStart, onResume, finish, trackDeepLink and logLink alike.
     */
    open fun getActivityOptions(): ActivityOptions = activityOptions

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first: initViewModel is where AppCompatActivity.onCreate is called and the view
        // model holder is filled.
        initViewModel(savedInstanceState)

        val activityOptions = getActivityOptions()
        // noTransition takes precedence over modalTransition; with neither set, the screen slides
        // in from the right.
        when {
            activityOptions.noTransition -> overrideTransition(0, 0, true)
            getActivityOptions().modalTransition -> overrideTransition(R.anim.fade_in, R.anim.stay, true)
            else -> overrideTransition(R.anim.slide_in_from_right, R.anim.stay, true)
        }

        // Runs on every creation, including recreation from saved state, so a recreated screen
        // logs and traces its link again.
        intent.data?.let { uri ->
            (reattributionTracker.get() as ReattributionTracker).initialOpeningLabel = getLabel()
            logLink(uri)
            trackDeepLink(uri)
            trafficSourceTracer.handleDeeplink(uri)
        }

        // Only on a fresh creation: a screen restored from saved state does not reopen the same
        // voucher.
        if (savedInstanceState == null && getActivityOptions().handleVoucherOnCreate) {
            intent.data?.let { uri ->
                handleVoucherLink(uri.toQueryMap())
            }
        }

        // A subclass supplies either a binding or a layout id; if both are null, the !! on
        // getLayoutResId() throws.
        val contentBinding = binding
        if (contentBinding != null) {
            setContentView(contentBinding.root)
        } else {
            setContentView(getLayoutResId()!!)
        }

        intent?.let {
            // handleIntent runs after setContentView, so a subclass can reach its views there;
            // onNewIntent does not call it.
            handleIntent(it)
        }

        (consentManager as TrackingConsentManager).run {
            // Runs only when consent states are registered and no banner has been requested yet;
            // consentPending keeps later creations from repeating the check.
            if (ConsentRegistry.getConsentStates().isNotEmpty() && !consentPending) {
                val preferences = preferencesStorage

                // A missing version counts as 1. For example, if every service is consented, the
                // set of states has size 1 and the version becomes 2; if only FirebaseCrashlytics
                // and FirebaseCloudMessaging are consented, the states differ and match the
                // defaults, so the version stays 1.
                if (preferences.getInt("pref_consent_version", 1) == 1) {
                    // Version 1 consents are migrated when all services share one state
                    // or when they differ from the defaults
                    val consentStates = TrackingService.entries.map { isServiceConsented(it) }
                    if (consentStates.toSet().size == 1) {
                        preferences.putInt(2, "pref_consent_version")
                    }
                    val matchesDefaults = TrackingService.entries.all { service ->
                        when (service) {
                            TrackingService.FirebaseCrashlytics, TrackingService.FirebaseCloudMessaging ->
                                isServiceConsented(service)
                            else -> !isServiceConsented(service)
                        }
                    }
                    if (!matchesDefaults) {
                        preferences.putInt(2, "pref_consent_version")
                    }
                }

                // Any consent still at version 1 needs the singleton, which throws if it is
                // uninitialised; the banner is shown only when consent copy exists, but
                // consentPending is set either way.
                if (preferences.getInt("pref_consent_version", 1) != 2) {
                    val userConsent = UserConsentSingleton.instance
                        ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance")
                    if (!userConsent.consentCopyRepository.isEmpty()) {
                        userConsent.bannerTracker.show()
                    }
                    consentPending = true
                }
            }
        }

        // onAfterCreate is the subclass hook after the base setup; setupViews is then started in
        // lifecycleScope, which ties it to this activity's lifecycle.
        onAfterCreate(savedInstanceState)
        lifecycleScope.launch {
            setupViews()
        }
    }

    open fun onAfterCreate(savedInstanceState: Bundle?) {}

    fun initViewModel(savedInstanceState: Bundle?) {
        // The only call to AppCompatActivity.onCreate in this class; a subclass must reach it
        // through onCreate or this method, exactly once.
        super.onCreate(savedInstanceState)
        // The holder is taken only when the application exposes a component; otherwise
        // viewModelHolder stays null and onDestroy has nothing to clear.
        if (application is ComponentProvider) {
            // Hilt's retained component view model (in the activity's ViewModelStore) keeps the holder.
            val holder = getComponent().savedStateHandleHolder
            this.viewModelHolder = holder
            // The holder is filled only while empty, and onDestroy empties it again.
            if (holder.isInvalid)
                holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    /**
     * A subclass overrides binding or getLayoutResId; onCreate prefers the binding.
     */
    open val binding: ViewBinding? get() = null
    open fun getLayoutResId(): Int? = null

    /**
     * Called from the context-available listener, again after onCreate, and again in onResume when
     * a deferred link is present, so an implementation must tolerate repeated calls.
     */
    abstract fun setupViews()

    override fun onStart() {
        super.onStart()

        if (!getActivityOptions().skipFirstLaunchTracking) {
            // The flag defaults to true, so the first start records FirstOpenEvent and then stores
            // false; later starts skip it.
            if (trackingStorage.preferences.getBoolean("pref_first_launch", true)) {
                val firstLaunchTracker = appStartTracker.get() as FirstLaunchTracker
                firstLaunchTracker.eventTracker.track(FirstOpenEvent.INSTANCE)
                firstLaunchTracker.trackingStorage.preferences.putBoolean("pref_first_launch", false)
            }
        }

        // Inside run, this is installReferrerProvider, so it is the listener passed to
        // startConnection.
        installReferrerProvider.run {
            val trackingConfig = featureService.loadFeatureConfig(TrackingConfig) as TrackingConfig
            if (trackingConfig.isGoogleReferrerApiEnabled) {
                val preferences = appPreferences.preferencesStorage
                // With no update flag stored, the default is whether a referrer string is already
                // stored: a stored string gives true and skips the connection, and no string gives
                // false and connects. Failures to connect are only logged.
                if (!preferences.getBoolean("pref_is_install_referrer_updated", preferences.contains("pref_install_referrer_string"))) {
                    try {
                        referrerState.referrerClient = InstallReferrerClient.newBuilder(referrerState.context).build()
                        referrerState.referrerClient.startConnection(this)
                    } catch (e: Exception) {
                        referrerState.watchdog.error("Error while starting connection to Google Play", e)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val sdk = lorroviaSdk
        val fragmentManager = supportFragmentManager
        // The fragment manager is handed to Lorrovia on every resume, but only while the SDK is
        // enabled.
        if ((sdk as LorroviaSdkImpl).isEnabled) {
            Lorrovia.updateFragmentManager(fragmentManager)
        }

        // A stored link is consumed only if its query has "z_coup"; any other stored link stays in
        // preferences and is ignored here.
        if (getActivityOptions().handlePendingLinks) {
            val preferences = pendingLinkStorage.preferences
            var pendingUri = preferences.getString("pref_pending_link", null)?.let { Uri.parse(it) }
            if (pendingUri == null || !pendingUri.toQueryMap().containsKey("z_coup")) {
                pendingUri = null
            } else {
                preferences.remove("pref_pending_link")
            }
            if (pendingUri != null) {
                handleVoucherLink(pendingUri.toQueryMap())
            }
        }

        val viewModel = viewModelLazy.value
        val options = getActivityOptions()
        // The deferred-link check needs both the handlePendingLinks flag and stored tokens, and
        // runs in the view model's scope through launchSafely.
        if (options.handlePendingLinks && (viewModel.authTokenService.value as AuthenticationDataSourceImpl).hasTokens()) {
            viewModel.launchSafely(viewModel.viewModelScope) {
                viewModel.checkForDeferredLink()
            }
        }

        // When the screen reports a deferred deep link, the event is logged on the current span,
        // the span is marked deferred and left open, and setupViews runs again before onResume
        // returns.
        if (!getActivityOptions().skipDeepObriVan) {
            val uri = (this as? DeepLinkProvider)?.deepLinkUri()
            if (uri != null) {
                deepLinkTracer.currentSpan?.run {
                    logger?.let { DeepLinkSpan.logDeepLinkEvent(it, "deferred_link", uri.toString()) }
                    logger?.putBoolean("deeplink.handling.deferred", true)
                }
                lifecycleScope.launch { setupViews() }
                return
            }

            // A signed-out auth redirect without "__newsletter" returns here and leaves the span
            // open; every other case finishes it with false.
            val redirectLink = (this as? AuthRedirectActivity)?.authRedirectLink()
            if (redirectLink != null) {
                if (!(authTokenService.value as AuthenticationDataSourceImpl).hasTokens()) {
                    if (redirectLink.getQueryParameter("__newsletter") == null) {
                        return
                    }
                }
            }
            deepLinkTracer.currentSpan?.finish(false)
        }
    }

    /**
     * Subclass hook for the launching intent, called once from onCreate.
     */
    open fun handleIntent(intent: Intent) {}

    /**
     * Forces the display locale from LocaleEntryPoint onto the configuration when one is set; a
     * null configuration is passed on unchanged.
     */
    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        val locale = EntryPoints.get(applicationContext, LocaleEntryPoint::class.java)
            .localeProvider()
            .displayLocale
        super.applyOverrideConfiguration(overrideConfiguration?.apply {
            locale?.let { setLocale(it) }
        })
    }

    /**
     * The override starts from a copy of the base context's configuration, or from an empty
     * Configuration when base or its resources are null, so applyOverrideConfiguration always
     * receives a non-null value.
     */
    final override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        val config = base?.resources?.configuration?.let(::Configuration) ?: Configuration()

        applyOverrideConfiguration(config)
    }

    fun getComponent(): ActivityComponentManager {
        // Double-checked locking on the volatile field means only one ActivityComponentManager is ever
        // stored, even if two threads race here.
        return component ?: synchronized(lock) {
            component ?: ActivityComponentManager(this)
                    .also { component = it }
        }
    }

    /**
     * The Hilt component comes from the single manager kept by getComponent.
     */
    final override fun createComponent(): Any {
        return getComponent().generatedComponent()
    }

    /**
     * Up navigation also rebuilds the task when this screen is the task root.
     */
    final override fun shouldUpRecreateTask(targetIntent: Intent): Boolean {
        return super.shouldUpRecreateTask(targetIntent) || isTaskRoot
    }

    /**
     * Exit animations mirror the enter choice in onCreate: none, fade out for modals, or slide out
     * to the right.
     */
    final override fun finish() {
        super.finish()
        when {
            getActivityOptions().noTransition -> overrideTransition(0, 0, false)
            getActivityOptions().modalTransition -> overrideTransition(R.anim.stay, R.anim.fade_out, false)
            else -> overrideTransition(R.anim.stay, R.anim.slide_out_to_right, false)
        }
    }

    @Suppress("DEPRECATION")
    fun overrideTransition(inRef: Int, outRef: Int, anime: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val type = if (!anime) Activity.OVERRIDE_TRANSITION_CLOSE else Activity.OVERRIDE_TRANSITION_OPEN
            overrideActivityTransition(type, inRef, outRef)
        } else {
            overridePendingTransition(inRef, outRef)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the holder, so the isInvalid check in initViewModel fills it again on the next
        // creation.
        viewModelHolder?.clear()
    }

    final override fun supportNavigateUpTo(upIntent: Intent) {
        // Up navigation behaves like back, and upIntent is not used.
        onBackPressedDispatcher.onBackPressed()
    }

    fun handleVoucherLink(params: Map<String, String>) {
        val voucher = VoucherData(params)
        val voucherHandler = voucherDelegate.target as VoucherHandler
        val expiry = (voucherHandler.storage as LinkStorage).expiryOf(voucher)
        // Links without "z_coup" stop here, although the expiry has already been looked up.
        if (params["z_coup"] == null) return
        // An expired voucher only shows an error banner over the content view.
        if (System.currentTimeMillis() > expiry) {
            val view = findViewById<View>(android.R.id.content)
            val message = getString(R.string.voucher_expired)
            (voucherHandler.notifier as BannerHelper).showErrorBanner(view, message)
            return
        }

        // A voucher with a dialogType first goes to VoucherCodeActivity with request code 111;
        // onActivityResult opens it on RESULT_OK. Any other voucher opens at once.
        if (voucher.dialogType != null) {
            Intent(this, VoucherCodeActivity::class.java)
                    .apply { putExtra("voucher_data", voucher) }
                    .let { startActivityForResult(it, REQUEST_CODE_VOUCHER) }
            return
        }
        voucherHandler.openVoucher(this, voucher)
    }

    fun trackDeepLink(
        uri: Uri
    ) {
        // With skipDeepObriVan set, neither the span nor the app-start logger receives tags.
        if (getActivityOptions().skipDeepObriVan) return

        deepLinkTracer.let { factory ->
            val span = factory.currentSpan ?: factory.createSpan()

            with(span) {
                if (logger == null) {
                    logger = spanBuilder.start()
                }
                logger?.let { DeepLinkSpan.logDeepLinkEvent(it, "uri_opened", uri.toString()) }

                logger?.apply {
                    // Newsletter links are tagged in censored form, and all other links verbatim.
                    val uriString = if (uri.getQueryParameter("__newsletter") != null) uri.redactSensitiveText() else uri.toString()
                    putTag("deeplink.uri", uriString)

                    uri.scheme?.let {
                        if (!it.isBlank()) {
                            putTag("deeplink.uri.scheme", it)
                        }
                    }
                    uri.host?.let {
                        if (!it.isBlank()) {
                            putTag("deeplink.uri.host", it)
                        }
                    }
                    uri.path?.let {
                        if (!it.isBlank()) {
                            putTag("deeplink.uri.path", it)
                        }
                    }
                }

                logger?.run {
                    // Only the first five segments are tagged, numbered from 1: "/a/b" gives
                    // segment_1=a and segment_2=b.
                    uri.pathSegments.take(5).forEachIndexed { index, segment ->
                        putTag("deeplink.uri.path.segment_${index + 1}", segment)
                    }
                }

                logger?.run {
                    // Newsletter links are tagged only with their source; any other link is
                    // parsed, and an Unknown or InvalidLink result is flagged as an invalid
                    // destination.
                    if (uri.getQueryParameter("__newsletter") != null) {
                        putTag("deeplink.source", "newsletter")
                    } else {
                        linkService.parseLink(uri)
                            .let { link ->
                                val isFail = link is Unknown || link is InvalidLink
                                putTag("deeplink.source", link.source.toString())
                                putTag("deeplink.destination", link.javaClass.simpleName)
                                putBoolean("deeplink.destination.invalid", isFail)
                                putAll(mapOf("event" to "resolution", "destination" to link.toString()))
                            }
                    }
                }

                logger?.run {
                    // Each UTM tag is added only when the parsed attribution has that field.
                    val attribution = attributionParser.parseAttribution(uri)
                    attribution?.campaign?.let { putTag("deeplink.utm.campaign", it) }
                    attribution?.keyword?.let { putTag("deeplink.utm.keyword", it) }
                    attribution?.source?.let { putTag("deeplink.utm.source", it) }
                    attribution?.medium?.let { putTag("deeplink.utm.medium", it) }
                    attribution?.content?.let { putTag("deeplink.utm.content", it) }
                }

                logger?.run {
                    uri.getQueryParameter("push_type")?.let { putTag("deeplink.push.latest.type", it) }
                }

                logger?.run {
                    if (uri.getQueryParameter("z_coup") != null) putBoolean("deeplink.is_voucher", true)
                }

                logger?.run {
                    // Push-notification details are tagged once and then cleared, so a later link
                    // on the same span does not repeat them.
                    linkHandler?.let {
                        putAll(mapOf("event" to "push_notification", "timestamp" to it.timestamp))
                        putTag("deeplink.push.latest.origin", it.origin as String)
                        putTag("deeplink.push.latest.link", it.link as String? ?: "unset")
                    }
                }
                linkHandler = null


                val activity = this@DeepLinkBaseActivity.javaClass.simpleName

                // Records which activity handled the link.
                logger?.log("destination_activity")
                logger?.putTag("deeplink.handling.activity", activity)
            }
        }

        val appStartTracer = startupToBackground
        // The app-start logger, when present, gets the same URI and path tags, with the same
        // newsletter censoring.
        appStartTracer.logger?.apply {
            val uriString = if (uri.getQueryParameter("__newsletter") != null) uri.redactSensitiveText() else uri.toString()
            putTag("deeplink.uri", uriString)

            uri.scheme?.let {
                if (!it.isBlank()) {
                    putTag("deeplink.uri.scheme", it)
                }
            }
            uri.host?.let {
                if (!it.isBlank()) {
                    putTag("deeplink.uri.host", it)
                }
            }
            uri.path?.let {
                if (!it.isBlank()) {
                    putTag("deeplink.uri.path", it)
                }
            }
        }
        appStartTracer.logger?.run {
            uri.pathSegments.take(5).forEachIndexed { index, segment ->
                putTag("deeplink.uri.path.segment_${index + 1}", segment)
            }
        }
    }

    fun logLink(uri: Uri) {
        // The log line always uses the censored link; the link reaches linkTracker only when
        // trackLinks is set.
        watchdog.log("${javaClass.name} received link: ${uri.redactSensitiveText()}")
        if (getActivityOptions().trackLinks) {
            linkTracker.handleUri(uri)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent.data?.run {
            // Unlike onCreate, a new intent's voucher is handled without checking
            // handleVoucherOnCreate, before logging and tracing.
            handleVoucherLink(toQueryMap())
            logLink(this)
            trackDeepLink(this)
            trafficSourceTracer.handleDeeplink(this)
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val signOn = signOnDelegate
        if (data != null) {
            val ssoClient = (signOn.delegate as SsoFlowController).lifecycleAwareSignOnManager.ssoManager
            // 2500 is the request code of the single sign-on flow
            if (requestCode == 2500) {
                ssoClient.handleAuthorizationResult(data)
            }
        }

        val voucherWrapper = voucherDelegate
        // A successful voucher dialog returns the VoucherData under "voucher_data", which is then
        // opened.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_VOUCHER) {
            val voucherData = data!!.getParcelableExtra<Parcelable>("voucher_data")!! as VoucherData
            (voucherWrapper.target as VoucherHandler).openVoucher(this, voucherData)
        }
    }

    companion object {
        /**
         * Request code for the VoucherCodeActivity round trip started in handleVoucherLink.
         */
        private const val REQUEST_CODE_VOUCHER = 111
    }
}
