/*
 * Sets up app-wide services when the process starts, after BaseApp's own onCreate. It sends
 * uncaught RxJava errors to the tracer and gives the Facebook SDK the app id and client token of
 * the current app domain. It builds a new global consent client from the consent SDK's parts,
 * replacing any earlier one, and starts moving stored consents in the background. It then notifies
 * app lifecycle listeners, adds Crashlytics logging, registers activity callbacks and initializes
 * the injected providers. Both injected fields are lateinit, so reading one before injection
 * throws.
 */
package de.fenrorel.lounge

import android.app.Application
import base.BaseApp
import com.facebook.FacebookSdk
import consentevents.ConsentListenerWrapper
import de.fenrorel.lounge.featuretoggle.DisableConsentFallback
import de.fenrorel.lounge.tracing.reportError
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.mobile.consent.AppSetIdProvider
import de.fenrorel.mobile.consent.ConsentCopyDownloader
import de.fenrorel.mobile.consent.ConsentCopyRepository
import de.fenrorel.mobile.userconsent.data.ConsentTransfer
import app.imageloading.ImageLoader
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import kotlin.jvm.internal.i_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.CrashlyticsTree
import pandora.PandoraProvider
import timber.log.Timber
import tracking.ConsentCallback
import tracking.ConsentEventLogger
import userconsent.ConsentActivityObserver
import userconsent.ConsentApiClient
import userconsent.ConsentScopeContext
import app.consent.UserConsent
import userconsent.UserConsentClient

class FullApp : BaseApp() {

    @Inject
    lateinit var pandoraProvider: PandoraProvider

    @Inject
    lateinit var darkModeCoordinator: i_2

    override fun onCreate() {
        super.onCreate()

        // Errors that RxJava cannot deliver to any subscriber reach this global handler, which
        // forwards them to the shared RxErrorHandler.
        RxJavaPlugins.setErrorHandler { RxErrorHandler.instance(it) }
        flowIdProvider.initialize()

        val appDomainProvider = facebookSdk.appDomainProvider
        // runCatching catches any exception from the domain lookup or the config read. A null
        // domain is not an error: it leaves the Facebook ids unset.
        val facebookResult = runCatching {
            val domain = appDomainProvider.getAppDomain()
            if (domain != null) {
                val config = facebookSdk.facebookConfigProvider.getConfig(domain.id)
                FacebookSdk.setApplicationId(config.appId)
                FacebookSdk.setClientToken(config.clientToken)
            }
        }
        // A failure only sends an error report, so startup goes on without the Facebook
        // configuration.
        if (facebookResult.exceptionOrNull() != null) {
            reportError(facebookSdk.tracer, "Failure to retrieve AppDomain ${appDomainProvider.getAppDomainId()}")
        }

        val application = userConsentSdk.context as Application
        val languageCode = userConsentSdk.countryProvider.getCountry()?.languageCode
        val consentCallback = ConsentCallback(userConsentSdk)
        val consentListener = userConsentSdk.ConsentListener()
        // For example, an app name "shop" gives the id "shop.android".
        val appId = userConsentSdk.appInfo.getAppName() + ".android"
        // A single transfer moves the consent stored under the first tracking service's name to
        // the second service's name.
        val transfers = listOf(
            ConsentTransfer(TrackingService.Accengage.consentName, TrackingService.Braze.consentName)
        )
        // The fallback is on unless the DisableConsentFallback toggle is enabled.
        val fallbackEnabled = !userConsentSdk.featureToggles.isEnabled(DisableConsentFallback)
        val okHttpClient = userConsentSdk.okHttpClient
        val scope = i_2.b(ConsentScopeContext)
        // A client from an earlier initialization stops observing activities before it is replaced
        if (UserConsent.instance != null) {
            val previousClient = UserConsent.requireInstance()
            previousClient.application.unregisterActivityLifecycleCallbacks(previousClient.activityCallbacks)
        }
        val activityObserver = ConsentActivityObserver(application, scope)
        val listenerWrapper = ConsentListenerWrapper(consentListener, ConsentEventLogger)
        val apiClient = ConsentApiClient(okHttpClient, appId, null)
        val downloader = ConsentCopyDownloader(okHttpClient, "YOUR_CONSENT_COPY_ID")
        val repository = ConsentCopyRepository
        val appSetIdProvider = AppSetIdProvider(application.applicationContext)
        // This replaces the global client. Because the old client's activity callbacks were
        // removed above, only the new observer keeps watching activities.
        UserConsent.instance = UserConsentClient(
            application,
            activityObserver,
            scope,
            consentCallback,
            listenerWrapper,
            consentListener,
            apiClient,
            languageCode,
            appId,
            fallbackEnabled,
            emptySet(),
            downloader,
            repository,
            appSetIdProvider
        )
        // The transfer runs in GlobalScope, so onCreate returns without waiting and the work is
        // tied to no lifecycle. It starts only after the new client is assigned.
        GlobalScope.launch { UserConsent.transferConsents(transfers, consentListener) }

        ImageLoader.imageHandler = imageHandler
        // Each registered listener gets onAppCreated with this application, in list order.
        for (listener in appLifecycleListenerManager.listeners) {
            listener.onAppCreated(this)
        }
        // From here on, Timber logs also go to the Crashlytics tree.
        Timber.plant(CrashlyticsTree(crashlyticsSdk))
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        registerActivityLifecycleCallbacks(lifecycleAwareSignOnManager)

        darkModeCoordinator.let { i_2.A0() }

        pandoraProvider.initialize()
    }
}
