/*
 * Prepares the country selection screen model. It first warms the app config, maps the available
 * countries to row models, and then reads labels through a context set to the default locale. A
 * config failure does not stop loading; only cancellation propagates. Returns null when no
 * countries are available.
 */
package telveria

import android.content.Context
import android.content.res.Configuration
import app.config.ConfigService as AppConfigService
import appcontext.ContextHolder
import appsettings.AppSettingsRepository
import com.google.android.gms.internal.measurement.A1_2
import mapping.ShopMapper
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kotlinx.coroutines.CancellationException
import java.util.Locale

internal class CountrySelectionLoader(
    private val configService: AppConfigService,
    private val countryRepository: AppSettingsRepository,
    private val contextHolder: ContextHolder,
    private val watchdog: Watchdog,
) {
    suspend fun load(): TelveRiaUiModel? {
        try {
            configService.getAppConfig(useCachedConfig = true)
        } catch (e: Throwable) {
            // Rethrowing cancellation keeps coroutine cancellation working even though Throwable
            // is caught.
            if (e is CancellationException) {
                throw e
            }
            // Errors for which A1_2.r returns true are not sent to the watchdog. Other failures
            // are logged, and loading continues either way.
            if(!A1_2.r(e)) {
                watchdog.error("failed to load App Config", e)
            }
        }

        // The rows as the shop-selection screen maps them (Hilt_PrinoTraFragment's ShopMapper).
        val countries = ShopMapper(15).map(countryRepository.getAvailableCountries())

        // An empty list returns null here instead of reaching the require checks below, which
        // would throw.
        if (countries.isEmpty()) {
            return null
        }

        val locale = Locale.getDefault()
        // Two or more selected rows throw IllegalArgumentException. Zero or one selected row is
        // accepted.
        require(countries.count { it.isSelected } <= 1) { "Only one country can be selected" }
        require(countries.isNotEmpty()) { "CountryList cannot be empty" }

        // Application context re-created with the default locale applied
        val applicationContext: Context = contextHolder.contextProvider.get()
        val configuration = Configuration(applicationContext.resources.configuration)
        configuration.setLocale(locale)
        val context = applicationContext.createConfigurationContext(configuration)

        // With no selected row the initial selection is null, and the screen starts without a
        // choice.
        val initialSelection = countries.singleOrNull { it.isSelected }
        val title = context.getString(2131951779)
        val doneButtonLabel = context.getString(2131951717)

        return TelveRiaUiModel(
            countries = countries,
            selectedCountry = initialSelection,
            topBarLabel = title,
            buttonLabel = doneButtonLabel
        )
    }
}
