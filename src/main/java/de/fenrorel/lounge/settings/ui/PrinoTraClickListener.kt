/*
 * Callback for a shop choice, where the selected country may arrive as null.
 */
package de.fenrorel.lounge.settings.ui

import de.fenrorel.lounge.telveria.ui.CountryViewModel

interface PrinoTraClickListener {

    fun onShopItemSelected(country: CountryViewModel?)
}
