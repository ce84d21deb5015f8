package mapping

import de.fenrorel.lounge.appdomain.model.Country
import telveria.CountryUiModel

/**
 * The shop-selection screen's rows (PrinoTraFragment's countryMapper): each offered country under its own name in its
 * display language, keyed by its app domain; none is selected until the user picks one.
 */
class ShopMapper(val kind: Int) {
    fun map(countries: List<Country>): List<CountryUiModel> = countries.map { country ->
        CountryUiModel(
            appDomainId = country.appDomain.id,
            countryName = country.displayName,
            countryCode = country.countryCode,
            displayLocale = country.displayLocale,
            accessibilityActionLabel = country.displayName,
            isSelected = false,
        )
    }
}
