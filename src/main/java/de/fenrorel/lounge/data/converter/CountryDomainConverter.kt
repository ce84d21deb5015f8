/*
 * Turns country responses into domain models and sorts them by country name with an English
 * collator. Each name comes from the response's translated names, keyed by its preferred locale.
 * If that is missing, the name comes from the JVM display name of the locale parsed by
 * LocaleProvider.
 */
package de.fenrorel.lounge.data.converter

import de.fenrorel.lounge.config.CountryDomainModel
import de.fenrorel.lounge.data.Converter
import de.fenrorel.lounge.entity.data.CountryResponse
import de.fenrorel.lounge.ui.util.LocaleProvider
import java.text.Collator
import java.util.Locale

class CountryDomainConverter(private val localeProvider: LocaleProvider) :
        Converter<List<CountryResponse>, List<CountryDomainModel>>() {

    override fun convert(element: List<CountryResponse>): List<CountryDomainModel> {
        return element.map {
            CountryDomainModel(
                    appDomainId = it.appDomainId,
                    countryName = getDisplayName(it),
                    locale = it.preferedLocale,
                    suggested = it.isSuggest
            )
        }.sortedWith(Comparator { lhs, rhs ->
            val collator = Collator.getInstance(Locale.ENGLISH)
            // SECONDARY strength ignores case but keeps accents, so "chile" equals "Chile" while
            // "Perú" and "Peru" still differ.
            collator.strength = Collator.SECONDARY
            collator.compare(lhs.countryName, rhs.countryName)
        })
    }

    private fun getDisplayName(countryResponse: CountryResponse): String {
        // Falls back when the map is null or lacks that key; orEmpty turns a null result into "".
        val countryName = countryResponse.translatedCountryNames?.get(countryResponse.preferedLocale)
                ?: getCountryNameFromLocale(countryResponse.preferedLocale)
        return countryName.orEmpty()
    }

    private fun getCountryNameFromLocale(locale: String): String {
        val alternateLocale = localeProvider.getLocaleFromString(locale)
        // Names the country in the locale's own language, so a German locale yields the German
        // country name.
        return alternateLocale.getDisplayCountry(Locale(alternateLocale.language))
    }
}
