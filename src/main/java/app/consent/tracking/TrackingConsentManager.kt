/*
 * Links the consent SDK to the app's tracking services. Construction registers a consent SDK
 * listener that refers to handleEvent. registerTrackingServices then observes each TrackingService
 * and hands its consent changes to a ConsentActionHandler, and the onXConsentChanged methods run
 * the same handlers directly. Consent lookups read UserConsentSingleton, which must already be set
 * when isServiceConsented is called. consentId blocks its caller and yields an empty string on the
 * main thread.
 */
package app.consent.tracking

import android.os.Looper
import app.async.DispatchingFunction
import app.async.ValueProvider
import app.consent2.ConsentIdFetcher
import app.consent2.ConsentService
import app.customer.sync.HeadlessWebViewManager
import app.helpers.DataHolder
import app.monitoring.CrashReporter
import app.tracing.TorteMexTracer
import app.tracking2.BrazeSdk
import com.google.firebase.messaging.s_2
import app.sensor.CacheMap
import app.consent.UserConsentSingleton
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.lounge.tracking.tool.WebViewConsent
import de.fenrorel.lounge.tracking.tool.WebViewConsents
import features.FeatureGate
import feedback2.LorroviaSdk
import app.ui.lambdas.SwitchLambda as ServiceHandler
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.runBlocking
import preferences.PreferencesStorage
import rx.Flowables
import streams.StreamSource
import telemetry.PerformanceController
import zloungex.IllegalThreadException

public class TrackingConsentManager(
    val appTracker: DataHolder,
    val consentSdkBridge: Lazy<Any?>,
    val braze: BrazeSdk,
    val firebaseMessagingSdk: s_2,
    val adjust: AdjustConsentManager,
    val crashlyticsSdk: CrashReporter,
    val performanceSdk: PerformanceController,
    val consentSdk: ConsentService,
    val lorroviaSdk: LorroviaSdk,
    val watchdog: Watchdog,
    val preferencesStorage: PreferencesStorage,
    val remoteConfig: CacheMap,
    val openTracingTracer: TorteMexTracer,
    val webViewAnalytics: HeadlessWebViewManager,
) : ConsentManager {

    /** The consent SDK that LoungeApp sets up; null before that. */
    val userConsent: app.consent.UserConsent?
        get() = UserConsentSingleton.instance

    init {
        // Consent SDK events are routed to handleEvent
        consentSdk.consentListener = DispatchingFunction(
            1,
            this,
            TrackingConsentManager::class.java,
            "handleEvent",
            "handleEvent(Lde/fenrorel/mobile/userconsent/UserConsentSdkEvent;)V",
            0,
            1
        )
    }

    /**
     * Built only on first access. The default lazy mode synchronises, so concurrent first reads
     * share one value.
     */
    val switchHandlers: Lazy<Any?> = lazy(ValueProvider(1))

    var consentPending = false
    /**
     * With no replay, new collectors see only later events. Two extra slots with DROP_OLDEST mean
     * emit never suspends. For example, three events emitted before a collector resumes deliver
     * only the last two.
     */
    val eventFlow = MutableSharedFlow<Any?>(0, 2, BufferOverflow.DROP_OLDEST)
    /**
     * Read-only view for collectors, so only this class can emit.
     */
    val eventCollector = eventFlow.asSharedFlow()

    override val consentId: String
        get() {
            try {
                // A call on the main thread throws here, but the catch below turns it into a
                // warning and an empty result.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    throw IllegalThreadException("This call is not allowed to be performed in the main thread.")
                }
                // Blocks the calling thread until the fetch completes.
                return runBlocking(EmptyCoroutineContext) { ConsentIdFetcher().fetch() }
            } catch (e: Throwable) {
                // Interruption returns "" silently. Any other Throwable, including the main-thread
                // check, is logged as a warning first.
                if (e !is InterruptedException) {
                    watchdog.warning(e, "Couldn't get consent ID")
                }
                return ""
            }
        }

    /**
     * Rebuilt on every read, with one WebViewConsent per (name, status) entry of the current
     * consent states.
     */
    override val webViewConsents: WebViewConsents
        get() = WebViewConsents(ConsentService.getConsentStates().map { (name, status) ->
            WebViewConsent(name, status)
        })

    override fun isServiceConsented(service: TrackingService): Boolean {
        val consentName = service.consentName
        // Unlike the userConsent property, which yields null, this throws when the SDK singleton
        // is not set.
        val userConsent = UserConsentSingleton.instance
            ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance")
        val preferenceStore = userConsent.preferenceStore
        // A missing flag reads as false, so the essential-only rule below applies until the banner
        // flag is written.
        val isConsentBannerShown = preferenceStore.sharedPreferences().getBoolean("consent_banner_shown", false)
        val consentCopyRepository = userConsent.consentCopyRepository

        // Before the banner was shown only essential services count as consented
        if (!isConsentBannerShown) {
            return consentCopyRepository.services.firstOrNull { it.name == consentName }?.isEssential
                ?: false
        }
        // Three tiers apply. With no saved services, the repository's default status is used;
        // otherwise the saved status is used. For example, a saved entry with status true returns
        // true. A name matching no service gives false at every tier.
        if (preferenceStore.savedServices() == null) {
            return consentCopyRepository.services.firstOrNull { it.name == consentName }?.status
                ?: false
        }
        return preferenceStore.savedServices()?.firstOrNull { it.name == consentName }?.status
            ?: false
    }

    override fun observeConsent(
        service: TrackingService,
        callback: (Boolean) -> Unit,
    ) {
        // The callback is reached only through this provider. The stream and the handler both get
        // this manager and the service.
        val statusProvider = ConsentStatusProvider(this, service, callback, 0)
        Flowables.observe(StreamSource(4, statusProvider), ServiceHandler(this, 3, service), 1)
    }

    /**
     * Each call ties one service to a handler index; the direct methods below reuse these same
     * indices.
     */
    internal fun registerTrackingServices() {
        this.observeConsent(
            TrackingService.FirebaseCrashlytics,
            ConsentActionHandler(
                this, 12
            )
        )
        this.observeConsent(
            TrackingService.Braze,
            ConsentActionHandler(
                this, 13
            )
        )
        this.observeConsent(
            TrackingService.Adjust,
            ConsentActionHandler(
                this, 14
            )
        )
        this.observeConsent(
            TrackingService.FirebaseAnalytics,
            ConsentActionHandler(
                this,
                1
            )
        )
        this.observeConsent(
            TrackingService.FirebasePerformance,
            ConsentActionHandler(
                this,
                2
            )
        )
        this.observeConsent(
            TrackingService.Facebook,
            ConsentActionHandler(
                this,
                3
            )
        )
        this.observeConsent(
            TrackingService.Tortemex,
            ConsentActionHandler(
                this,
                4
            )
        )
        this.observeConsent(
            TrackingService.Lorrovia,
            ConsentActionHandler(
                this,
                5
            )
        )
        // Cloud messaging is only observed when enabled and outside the default-mobile flavor
        if ((remoteConfig.backend as FeatureGate).handle() && remoteConfig.flavor() != "default-mobile") {
            // The cast of backend throws ClassCastException if it is not a FeatureGate. Because of
            // &&, flavor() is read only when handle() is true.
            this.observeConsent(
                TrackingService.FirebaseCloudMessaging,
                ConsentActionHandler(
                    this,
                    6
                )
            )
        }
    }

    // The per-service consent callbacks that ConsentInitializer registers at app creation: the same actions that
    // registerTrackingServices() hands over for each service (the pairs 7/1, 8/2, 9/14, 10/12, 11/4), and for Braze
    // its first-time setup (0), which also applies the consent.
    fun onBrazeConsentChanged(enabled: Boolean) = ConsentActionHandler(this, 0)(enabled)

    /**
     * A new handler is built and invoked on each call. Its index must match the one
     * registerTrackingServices uses for the same service (1 for FirebaseAnalytics), or direct
     * calls and observed changes run different actions.
     */
    fun onFirebaseAnalyticsConsentChanged(enabled: Boolean) = ConsentActionHandler(this, 1)(enabled)

    fun onFirebasePerformanceConsentChanged(enabled: Boolean) = ConsentActionHandler(this, 2)(enabled)

    /**
     * Index 14 is the one the Adjust registration uses.
     */
    fun onAdjustConsentChanged(enabled: Boolean) = ConsentActionHandler(this, 14)(enabled)

    /**
     * Index 12 is the one the FirebaseCrashlytics registration uses.
     */
    fun onCrashlyticsConsentChanged(enabled: Boolean) = ConsentActionHandler(this, 12)(enabled)

    /**
     * Index 4 is the one the Tortemex registration uses.
     */
    fun onTortemexConsentChanged(enabled: Boolean) = ConsentActionHandler(this, 4)(enabled)
}
