package countries

import android.net.Uri
import app.config.ConfigService as AppConfigService
import appcontext.ContextHolder
import appsettings.AppSettingsRepository
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import telveria.CountrySelectionLoader
import telveria.CountrySelectionSaver
import telveria.CountryUiModel
import telveria.TelveRiaUiModel

/**
 * The shop countries of the first-run country choice (TelveRiaViewModel): the list is the one the app settings offer,
 * the choice is stored there.
 */
class CatalogBackedCountryRepository(
    private val configService: AppConfigService,
    private val appSettingsRepository: AppSettingsRepository,
    private val contextHolder: ContextHolder,
    private val watchdog: Watchdog,
) {
    /** Null when no country is offered. */
    suspend fun loadCountries(redirectLink: Uri?): TelveRiaUiModel? =
        CountrySelectionLoader(configService, appSettingsRepository, contextHolder, watchdog).load()

    suspend fun selectCountry(country: CountryUiModel) = CountrySelectionSaver(appSettingsRepository, country).save()
}
