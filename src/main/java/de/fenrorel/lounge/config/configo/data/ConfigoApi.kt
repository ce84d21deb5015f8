/*
 * Builds the request for the remote Configo configuration of one app domain. fetchConfig resolves
 * the domain from its id and passes several values to a ConfigoService that is created lazily from
 * the ApiClient. These are the domain id, the installation id, a consent summary, a config key
 * code, a hyphenated locale, the sales channel and a distribution label.
 */
package de.fenrorel.lounge.config.configo.data

import de.fenrorel.lounge.data.rest.http.localEndpoint
import app.rx.ApiCall
import appdomain.findById
import app.image3.ForegroundStateProvider
import app.consent.tracking.ConsentManager
import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.tracking.tool.TrackingService
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import app.monitoring.InstallationIdProvider
import app.monitoring.InstallationIdSource
import app.network2.ApiClient
import app.config.KeySource
import app.config2.StaticKey

class ConfigoApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
    private val monitoringIdStorage: InstallationIdSource,
    private val consentManager: ConsentManager,
    private val remoteConfigVersionProvider: KeySource,
    private val appInfoProvider: ForegroundStateProvider,
) {
    /**
     * Created on the first fetchConfig call, not when ConfigoApi is constructed.
     */
    private val api: ConfigoService by lazy { retrofitProvider.create(ConfigoService::class.java) }

    fun fetchConfig(domainId: Int): ApiCall<ConfigoResponse> {
        val domain = AppDomain.findById(domainId)
        // The current environment is read, but the Configo URL does not depend on it.
        val environment = apiEndpointSelector.currentProvider
        return api.fetchConfig(
            localEndpoint("https://api.shop.example/phoenix-api/configo"),
            domain.id,
            (monitoringIdStorage as InstallationIdProvider).getInstallationId(),
            CONSENT_SERVICES.joinToString(";") { (service, serviceId) ->
                // A failing consent lookup is reported as not consented.
                val consented = try {
                    consentManager.isServiceConsented(service)
                } catch (e: Throwable) {
                    false
                }
                "$serviceId:$consented"
            },
            (remoteConfigVersionProvider as StaticKey).code,
            domain.apiLocale.replace("_", "-"),
            domain.salesChannel,
            if (appInfoProvider.packageName.endsWith(".dev")) Distribution.Internal.value else Distribution.External.value,
            GetConfig.INSTANCE
        )
    }

    /**
     * value holds the lowercase string sent to the server; the enum names themselves are not sent.
     */
    enum class Distribution(val value: String) {
        External(value = "external"),
        Internal(value = "internal")
    }

    companion object {

        private const val ANALYTICS = "googleAnalytics"
        private const val CRASHLYTICS = "firebaseCrashlytics"
        private const val TORTEMEX = "tortemex"
        private const val BRAZE = "braze"

        /**
         * The order here fixes the order of pairs in the consent parameter, and each pair maps a
         * TrackingService to the identifier the server sees.
         */
        private val CONSENT_SERVICES = listOf(
            TrackingService.FirebaseAnalytics to ANALYTICS,
            TrackingService.FirebaseCrashlytics to CRASHLYTICS,
            TrackingService.Tortemex to TORTEMEX,
            TrackingService.Braze to BRAZE
        )
    }
}
