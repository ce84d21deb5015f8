/*
 * View contract for shop selection: it refreshes the country list and shows it together with the
 * currently selected country.
 */
package de.fenrorel.lounge.settings.ui

import de.fenrorel.lounge.telveria.ui.CountryViewModel
import de.fenrorel.lounge.ui.base.BaseView

interface SelectShopView : BaseView {

    fun refreshCountries()

    fun showCountries(selectedCountryDto: CountryViewModel, countries: List<CountryViewModel>)
}
