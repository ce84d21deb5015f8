/*
 * Loads the app config from the remote API and turns it into an AppConfig, sharing one fetch among
 * concurrent callers. load resets the shared state when forced. fetchWithRetry then drives an
 * atomic state machine of idle, loading, stored result and stored failure. The fetching caller
 * maps the response through fetchConfig, filling missing fields with defaults. A result for the
 * current app domain is also kept in memory, written to preferences and handed to
 * refreshScheduler, which launches a ConfigRefreshJob that calls load(true) again after the ttl;
 * failures fall back to that in-memory result while the app domain still matches.
 */
package app.config2

import app.config.AppConfig
import app.config.ConfigService
import app.coroutines3.AppDomainPreferences
import app.coroutines3.LocaleProvider
import app.coroutines3.LocaleProvider2
import cart.support.CartHelper
import cart.support.ConfigLoader
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.config.configo.ConfigoApiUrls
import de.fenrorel.lounge.config.configo.ConfigoAppConfig
import de.fenrorel.lounge.config.configo.ConfigoAppControl
import de.fenrorel.lounge.config.configo.ConfigoBaseUrls
import de.fenrorel.lounge.config.configo.ConfigoLocale
import de.fenrorel.lounge.config.configo.ConfigoMediaUrls
import de.fenrorel.lounge.config.configo.ConfigoWebViewUrls
import de.fenrorel.lounge.config.configo.data.ConfigoApi
import de.fenrorel.lounge.config.exception.RequiresForceUpdateError
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.yield

class ConfigoRepository internal constructor(
    private val appDomainStorage: AppDomainPreferences,
    private val apiLazy: dagger.Lazy<ConfigoApi>,
    private val configLoader: ConfigLoader,
    cartHelper: CartHelper,
    val configoPreferences: ConfigoPreferences,
    private val localeProvider: LocaleProvider,
    private val refreshScheduler: s_2,
) : ConfigService {

    /**
     * Resolves the dagger Lazy only on first use, so the injected API is obtained at the first
     * fetch rather than at construction.
     */
    private val configoApiLazy = lazy { apiLazy.get() }

    /**
     * Shared by all concurrent callers of fetchWithRetry; it goes from idle to ConfigLoading to a
     * RetryPolicy or FailureResult, and back to idle when a failure was handled, the app domain
     * changed or load is forced.
     */
    private val configState = AtomicReference<ConfigLoadState>(ConfigLoadIdle)
    /**
     * Last successful result, kept across failures so a later FailureResult can still return it;
     * it is only written when its attempts value equals the app domain id at that moment.
     */
    private val cachedConfigState = AtomicReference<RetryPolicy?>(null)

    /**
     * Reads preferences only, with no network call; before any successful load this returns
     * whatever toAppConfig makes of a default ConfigoAppConfig.
     */
    override fun getCachedConfig(): AppConfig =
        configLoader.toAppConfig(configoPreferences.getStoredConfig())

    override suspend fun load(forceNetwork: Boolean): AppConfig {
        // Forcing discards a stored result so the next loop pass fetches again; otherwise a stored
        // RetryPolicy for the same app domain would be returned unchanged.
        if (forceNetwork) configState.set(ConfigLoadIdle)
        // The finally block updates the resource locale on success and on every failure, including
        // the force-update error.
        return try {
            val configoConfig = fetchWithRetry()

            // Checked on every load, including configs served from memory, so an unsupported app
            // or OS version raises RequiresForceUpdateError each time.
            if (!configoConfig.appControl.isSupported || !configoConfig.appControl.isOsSupported) {
                throw RequiresForceUpdateError()
            }

            configLoader.toAppConfig(configoConfig)
        } finally {
            (localeProvider as LocaleProvider2).updateResourceLocale()
        }
    }

    private suspend fun fetchConfig(tenant: Int): RetryPolicy {
        val response = configoApiLazy.value
            .fetchConfig(tenant)
            .await()

        // A missing apiUrls block yields ConfigoApiUrls(), while a present block with single null
        // fields gets a default URL per field.
        val apiUrls = response.apiUrls.let {
            if (it != null) ConfigoApiUrls(
                auth = it.authentication ?: "https://api.outlet.example/auth",
                catalog = it.catalog ?: "https://api.outlet.example/catalog",
                checkout = it.checkout ?: "https://api.outlet.example/checkout",
                customer = it.customer ?: "https://api.outlet.example/customer",
                order = it.order ?: "https://api.outlet.example/order",
                recommendation = it.recommendation ?: "https://api.outlet.example/recommendation",
                tokenManager = it.tokenManager ?: "https://api.outlet.example/token_manager",
                cart = it.stockcart ?: "https://api.outlet.example/stockcart",
                solnoMex = it.solnoMex ?: "https://api.outlet.example/solnomex",
                personalDetails = it.peda ?: "https://api.outlet.example/peda",
                returns = it.returns ?: "https://api.outlet.example/return",
                pseudonymization = it.pseudonymization ?: "https://api.outlet.example/pseudonymization",
                plusMembership = it.plusMembership ?: "https://api.outlet.example/phoenix-api/plus-membership",
                search = it.search ?: "https://api.outlet.example/search",
                mobileApi = it.mobileApi ?: "https://www.outlet.example/mobile-api",
                smartSearch = it.smartSearch ?: "https://api.outlet.example/phoenix-api/smart-search",
                notificationSubscriptions = it.notificationSubscriptions
                    ?: "https://api.outlet.example/notification-manager/subscriptions",
                loyalty = it.loyalty ?: "https://api.outlet.example/phoenix-api/loyalty"
            ) else ConfigoApiUrls()
        }

        // loungeApi always gets a default; the other two base URLs stay null when absent.
        val baseUrls = ConfigoBaseUrls(
            loungeApi = response.baseUrls?.loungeApi ?: "https://api.outlet.example",
            loungeHttps = response.baseUrls?.loungeBaseUrl,
            zalandoHttps = response.baseUrls?.zalandoBaseUrl
        )

        val mediaUrls = response.mediaUrls.let {
            if (it != null) ConfigoMediaUrls(
                articleImage = it.articleImage ?: "https://img01.media.example/article/",
                video = it.video ?: "https://mosaic03.media.example/vgs/",
                videoPreview = it.videoPreview ?: "https://mosaic03.media.example/vgs/"
            ) else ConfigoMediaUrls()
        }

        val webViewUrls = ConfigoWebViewUrls(
            generalHelp = response.webViewUrls?.generalHelp,
            myAccount = response.webViewUrls?.myAccount,
            impress = response.webViewUrls?.impress,
            tnc = response.webViewUrls?.tnc,
            contactForm = response.webViewUrls?.contactForm,
            privacy = response.webViewUrls?.privacy,
            newsletterSettings = response.webViewUrls?.newsletterSettings,
            newsletterPrivacy = response.webViewUrls?.newsletterPrivacy,
            checkout = response.webViewUrls?.checkout,
            deleteAccountFaq = response.webViewUrls?.deleteAccountFaq,
            psd2 = response.webViewUrls?.psd2,
            sustainabilityLearnMore = response.webViewUrls?.sustainabilityLearnMore,
            retailPriceRecommendationHelp = response.webViewUrls?.retailPriceRecommendationHelp,
            anpcRomania = response.webViewUrls?.anpcRo,
            plusMembershipCancellation = response.webViewUrls?.plusMembershipCancellation,
            headlessTrackingWebView = response.webViewUrls?.headlessTrackingWebView,
            orderSubmitClaimWebView = response.webViewUrls?.orderSubmitClaimWebView,
            productSafetyFaq = response.webViewUrls?.productSafetyFaq,
            damagedParcelHelp = response.webViewUrls?.damagedParcelHelp
        )

        // Defaults mean an absent appControl block leaves the app supported, not under maintenance
        // and not shut down, so it never forces an update by itself.
        val appControl = ConfigoAppControl(
            isSupported = response.appControl?.isSupported ?: true,
            isOsSupported = response.appControl?.isOsSupported ?: true,
            isUnderMaintenance = response.appControl?.isUnderMaintenance ?: false,
            isShutdown = response.appControl?.isShutdown ?: false,
            isOctopusEnabled = response.appControl?.isOctopusEnabled ?: true,
            ttl = response.appControl?.ttl
        )

        val config = ConfigoAppConfig(
            apiUrls = apiUrls,
            baseUrls = baseUrls,
            mediaUrls = mediaUrls,
            webViewUrls = webViewUrls,
            appControl = appControl,
            featureConfigs = response.featureConfigs ?: mapOf(),
            abTests = response.abTests ?: mapOf(),
            locale = ConfigoLocale(
                identifier = response.locale?.identifier
            ),
            configVersion = response.configVersion
        )

        // A null ttl gives 0; the refresh job then raises it to its 5000 ms minimum before
        // reloading.
        val delay = response.appControl?.ttl ?: 0L
        // The tenant is kept in the result so later passes can compare it with the current app
        // domain id.
        return RetryPolicy(tenant, config, delay)
    }

    /**
     * Loads the config once for all concurrent callers: only the caller that moves the state
     * from idle to loading fetches, the others wait until a result or failure is stored.
     */
    @Suppress("LoopExpression")
    private suspend fun fetchWithRetry(): ConfigoAppConfig {
        while (true) {
            when (val state = configState.get()) {
                is ConfigLoadIdle -> {
                    // Only one caller wins this swap and fetches; a losing caller loops and then
                    // sees ConfigLoading or the stored outcome.
                    if (configState.compareAndSet(state, ConfigLoading)) {
                        try {
                            val res = fetchConfig(appDomainStorage.getAppDomainId())
                            // Published before the app-domain check, so waiting callers see the
                            // outcome even if the domain changed meanwhile; they then reset the
                            // state to idle themselves.
                            configState.set(res)
                            // only a result for the current app domain is cached, stored and scheduled for refresh
                            if (res.attempts == appDomainStorage.getAppDomainId()) {
                                cachedConfigState.set(res)
                                configoPreferences.preferences.putObject("configo_app_config", res.config)
                                // Cancels any pending refresh job and launches one that reloads
                                // after delayMillis.
                                refreshScheduler.t(res.delayMillis)
                            }
                            return res.config
                        } catch (e: CancellationException) {
                            // Resets only if the state is still loading, so a later caller can
                            // fetch again instead of yielding forever on ConfigLoading.
                            configState.compareAndSet(ConfigLoading, ConfigLoadIdle)
                            throw e
                        } catch (e: Exception) {
                            // The failure is stored, not rethrown. The next loop pass handles it
                            // as a FailureResult, falling back to the cached result or throwing
                            // the error. A cancelled fetch resets the state to idle and is rethrown.
                            configState.set(FailureResult(e))
                        }
                    }
                }
                is ConfigLoading -> {
                    // Suspends briefly and loops, polling until the fetching caller stores an
                    // outcome.
                    yield()
                }
                is FailureResult -> {
                    try {
                        // fall back to the last result loaded for the current app domain
                        val cached = cachedConfigState.get()
                        // Example: after a successful load for app domain 3, a failure still
                        // returns that config while the id is 3; after a switch to 4 the error is
                        // thrown.
                        if (cached != null && cached.attempts == appDomainStorage.getAppDomainId()) {
                            return cached.config
                        }
                        throw state.error
                    } finally {
                        // Runs on both return and throw; the compare keeps any newer state set by
                        // another caller, and every caller that saw this failure before the reset
                        // handles it the same way.
                        configState.compareAndSet(state, ConfigLoadIdle)
                    }
                }
                is RetryPolicy -> {
                    val cachedReft = state.attempts
                    val currentReft = appDomainStorage.getAppDomainId()
                    // A result for another app domain is stale, so the state is reset to idle and
                    // the next pass refetches for the current domain.
                    if (cachedReft == currentReft) {
                        return state.config
                    }
                    configState.compareAndSet(state, ConfigLoadIdle)
                }
            }
        }
    }
}
