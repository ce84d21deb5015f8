/*
 * One selectable country row that ties an app domain id, name and locale to a mutable isSelected
 * flag.
 */
package de.fenrorel.lounge.telveria.ui

import de.fenrorel.lounge.settings.ui.model.PrinoTraItemViewModel
import de.fenrorel.lounge.settings.ui.model.PrinoTraViewType

data class CountryViewModel(val appDomainId: Int, val countryName: String, val locale: String,
                            var isSelected: Boolean) :
    PrinoTraItemViewModel(PrinoTraViewType.SHOP_ITEM, countryName)
