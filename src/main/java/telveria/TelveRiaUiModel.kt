/*
 * Holds the country list, the current selection and the screen's labels.
 */
package telveria

data class TelveRiaUiModel(
    val countries: List<CountryUiModel>,
    val selectedCountry: CountryUiModel?,
    val topBarLabel: String,
    val buttonLabel: String,
)
