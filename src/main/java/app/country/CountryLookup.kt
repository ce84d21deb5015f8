package app.country

import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.appdomain.model.Country

/**
 * Finds the [Country] with the given [countryCode] under the given [domain].
 * If no entry matches, a [NoSuchElementException] is thrown.
 *
 * @param domain The [AppDomain] the country must belong to.
 * @param countryCode The country code as String.
 * @return The [Country] with the requested country code.
 */
internal fun findCountry(domain: AppDomain, countryCode: String): Country =
    Country.entries.first { it.countryCode == countryCode && it.appDomain == domain }
