package appsettings

import app.coroutines3.AppDomainPreferences
import de.fenrorel.lounge.appdomain.MarketExpansionCountryResolver
import de.fenrorel.lounge.appdomain.model.Country
import preferences.PreferencesStorage

/**
 * The shop countries of the app settings: the ones the app offers and the one the user chose. The
 * offer is the fixed market list with the markets that the feature config opens or closes; the
 * choice is stored as the app domain id and the country code, where AppDomainPreferences and
 * DataHolder.readSelectedCountry read them.
 */
class AppSettingsRepository internal constructor(
    private val countryResolver: MarketExpansionCountryResolver,
    private val appDomainStorage: AppDomainPreferences,
    private val preferencesStorage: PreferencesStorage,
) {
    /** Codes without a matching Country are dropped; the resolver's order is kept. */
    fun getAvailableCountries(): List<Country> =
        countryResolver.resolveCountries("DE,DK,CH,AT,FI,PL,BE,NL,GB,SE,CZ,LT,SK,RO".split(","))
            .flatMap { code -> Country.entries.filter { it.countryCode == code } }

    fun saveCountryCode(id: Int, code: String) {
        appDomainStorage.storage.putInt(id, "pref_app_domain_id")
        preferencesStorage.putString("pref_country_code", code)
    }
}
