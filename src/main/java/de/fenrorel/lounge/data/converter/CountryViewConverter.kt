/*
 * Maps each country domain model one-to-one onto a view model, keeping list order. The four fields
 * are passed by position, so the argument order must match CountryViewModel's constructor.
 */
package de.fenrorel.lounge.data.converter

import de.fenrorel.lounge.config.CountryDomainModel
import de.fenrorel.lounge.telveria.ui.CountryViewModel
import de.fenrorel.lounge.data.Converter

class CountryViewConverter : Converter<List<CountryDomainModel>, List<CountryViewModel>>() {
   override fun convert(element: List<CountryDomainModel>): List<CountryViewModel> {
      return element
              .map { CountryViewModel(
                      it.appDomainId,
                      it.countryName,
                      it.locale,
                      it.suggested) }
   }
}
