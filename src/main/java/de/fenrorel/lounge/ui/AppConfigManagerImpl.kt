/*
 * Loads the runtime app configuration for the stored country domain through a
 * SingleResourceWrapper, rejects unsupported app versions and then refreshes the customer profile
 * when signed in. Switching the domain writes the new country to preferences, clears the wrapper
 * and reloads, so the next request uses the new domain id. Domain listings are requested for the
 * device country and language, with API errors mapped the same way as config errors.
 */
package de.fenrorel.lounge.ui

import de.fenrorel.lounge.AppVersionNotSupportedError
import appdomain.DEFAULT
import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.config.CountryDomainModel
import de.fenrorel.lounge.core.SingleResourceWrapper
import de.fenrorel.lounge.core.auth.AuthenticationDataSource
import de.fenrorel.lounge.core.auth.CustomerProfileProvider
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.converter.ConfigConverter
import de.fenrorel.lounge.data.converter.CountryDomainConverter
import de.fenrorel.lounge.data.rest.ConfigApi
import de.fenrorel.lounge.domain.common.DefaultApiExceptionMapper
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.apptimize.ApptimizeAttributeEvent
import de.fenrorel.lounge.ui.util.LocaleProvider
import de.fenrorel.lounge.util.JsonConverter

import io.reactivex.Completable
import io.reactivex.Single

class AppConfigManagerImpl(
    private val appPreferences: AppPreferences,
    private val jsonConverter: JsonConverter,
    private val api: ConfigApi,
    private val converter: ConfigConverter,
    private val authenticationDataSource: AuthenticationDataSource,
    private val customerProfileProvider: CustomerProfileProvider,
    private val localeProvider: LocaleProvider,
    private val countryDomainConverter: CountryDomainConverter,
    private val trackingBus: TrackingBus,
    private val watchdog: Watchdog
) : AppConfigManager {

    private var appRuntimeConfig: SingleResourceWrapper<AppRuntimeConfig> = SingleResourceWrapper.create(
        Single.defer<AppRuntimeConfig> {
            api
                .getAppConfig(appPreferences.appDomainId)
                .map(converter)
        }
    )

    /**
     * A failing profile fetch is swallowed so config loading still completes; without stored
     * tokens nothing is fetched.
     */
    private fun loadCustomerData(): Completable =
        if (authenticationDataSource.hasAccessTokens()) {
            customerProfileProvider.getCustomer()
                .ignoreElement()
                .onErrorComplete()
        } else {
            Completable.complete()
        }

    /**
     * Order matters: domain attributes are recorded only after a successful fetch, errors are
     * mapped before the version check, and customer data loads only once the version is accepted,
     * since AppVersionNotSupportedError ends the chain first.
     */
    override fun loadAppConfig(): Completable {
        return appRuntimeConfig.get()
            .doOnSuccess { trackAppDomainChanged() }
            .onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))
            .flatMapCompletable { blockIfAppVersionNotSupported(it) }
            .andThen(loadCustomerData())
    }

    private fun trackAppDomainChanged() {
        watchdog.setAttribute("app.appdomain", appPreferences.appDomainId.toString())
        watchdog.setAttribute("app.country", appPreferences.appDomainName)
    }

    private fun blockIfAppVersionNotSupported(config: AppRuntimeConfig): Completable {
        return Completable.fromAction {
            if (!config.isAppVersionSupported) {
                throw AppVersionNotSupportedError()
            }
        }
    }

    override fun setAppDomain(countryId: Int, countryName: String, locale: String): Completable {
        // These writes and the tracking events happen at call time, even if the returned
        // Completable is never subscribed; they must precede clear() and loadAppConfig() because
        // the deferred request reads appDomainId.
        appPreferences.apply {
            appDomainId = countryId
            appDomainName = countryName
            this.locale = locale
        }

        appRuntimeConfig.clear()

        trackingBus.trackEvent(ApptimizeAttributeEvent("userCountry", countryName))
        trackingBus.trackEvent(ApptimizeAttributeEvent("languageId", countryId.toString()))

        return loadAppConfig()
    }

    override fun getAllAppDomains(): Single<List<CountryDomainModel>> {
        // Falls back to the default domain's name when the device country is unknown.
        val country = localeProvider.currentCountry ?: AppDomain.DEFAULT.name
        return api.getLocale(country, localeProvider.deviceLanguage, SUPPORTED_LANGUAGES)
            .map(countryDomainConverter)
            .onErrorResumeNext(DefaultApiExceptionMapper(jsonConverter))
    }

    companion object {
        private const val SUPPORTED_LANGUAGES =
            "de_AT,de_BE,de_CH,de_DE,en_DK,en_FI,en_GB,en_SE,fi_FI,fr_BE,fr_CH,nl_BE,nl_NL,pl_PL"
    }
}
