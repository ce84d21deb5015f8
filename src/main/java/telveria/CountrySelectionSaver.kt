/*
 * Persists the chosen country by passing its app domain id and country code to the settings
 * repository when save is called.
 */
package telveria

import appsettings.AppSettingsRepository

internal class CountrySelectionSaver(
    private val appSettingsRepository: AppSettingsRepository,
    private val countryToSave: CountryUiModel
) {
    suspend fun save() {
        appSettingsRepository.saveCountryCode(
            id = countryToSave.appDomainId,
            code = countryToSave.countryCode
        )
    }
}
