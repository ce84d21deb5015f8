/*
 * Builds, once at construction, a fixed list of phone-code entries from a hard-coded set of
 * country codes and exposes it as a read-only state flow that never emits again.
 */
package de.fenrorel.lounge.personaldetails.brisavel.ui

import app.support3.ObjectAdapter
import app.helpers.DataHolder
import de.fenrorel.lounge.appdomain.MarketExpansionCountryResolver
import de.fenrorel.lounge.appdomain.model.Country
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import brisavel.PhoneCodeUiModel
import picker.PickerDependencies
import app.ui.base.NoPreconditions
import app.ui.base.PreconditionedViewModel

class BrisaVelViewModel(
    dependencies: PickerDependencies<ObjectAdapter, DataHolder>,
) : PreconditionedViewModel(NoPreconditions) {

    val phoneCodes: StateFlow<List<PhoneCodeUiModel>>

    init {
        val adapter = dependencies.adapter

        // The cast throws unless the adapter's target is a MarketExpansionCountryResolver;
        // returned codes with no matching Country entry are dropped, and the first match wins.
        val countries = (adapter.target as MarketExpansionCountryResolver).resolveCountries(
            "DE,DK,CH,AT,FI,PL,BE,NL,GB,SE,CZ,LT,SK,RO,IT,FR,ES"
                .split(',')
        )
            .mapNotNull { code ->
                Country.entries.firstOrNull { it.countryCode == code }
            }

        val dataHolder = dependencies.dataHolder

        // Names are localized through the selected country; with none selected, every entry's
        // countryName is null.
        phoneCodes = MutableStateFlow(
            dataHolder.readSelectedCountry().let { selectedCountry ->
                countries.map { country ->
                    PhoneCodeUiModel(
                        phoneCode = country.phoneCode,
                        countryName = selectedCountry?.getLocalizedCountryName(country.countryCode),
                    )
                }
            }
        ).asStateFlow()
    }
}
