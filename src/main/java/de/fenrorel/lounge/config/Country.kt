/*
 * Maps each shop country to its AppDomain, web domain, language and country codes, phone code and
 * a postcode regular expression, and derives locales and localized country names from these
 * values. displayLocale chooses a shared locale by language code, and displayName passes this
 * country's own code to getLocalizedCountryName. findByDomainAndCountryCode finds an entry from a
 * domain and an ISO code. Three entries share AppDomain.COM, so a country code alone does not
 * always identify a single entry.
 */
package de.fenrorel.lounge.config

import de.fenrorel.lounge.appdomain.model.PhoneCode
import java.util.Locale

enum class Country(
    val appDomain: AppDomain,
    val domainName: String,
    val languageCode: String,
    val countryCode: String,
    val phoneCode: PhoneCode,
    val postCodePattern: String
) {
    /**
     * Postcode patterns are plain strings anchored with ^ and, for most entries, a closing $. The
     * \$ escape stops Kotlin from reading $ as a string template.
     */
    Germany(AppDomain.DE, "www.shop-de.example", "de", "DE", PhoneCode.Germany, "^[0-9]{5}\$"),
    France(AppDomain.FR, "www.shop-fr.example", "fr", "FR", PhoneCode.France, "^[0-9]{5}\$"),
    /**
     * Matches four digits whose first digit is not zero, optional whitespace, then two letters,
     * for example 1234 AB.
     */
    Netherlands(
        AppDomain.NL,
        "www.shop-nl.example",
        "nl",
        "NL",
        PhoneCode.Netherlands,
        "^[1-9]{1}[0-9]{3}\\s?[a-zA-Z]{2}"
    ),
    Belgium_Dutch(AppDomain.BENL, "www.shop-be.example", "nl", "BE", PhoneCode.Belgium, "^[1-9]{1}[0-9]{3}\$"),
    Belgium_French(AppDomain.BEFR, "fr.shop-be.example", "fr", "BE", PhoneCode.Belgium, "^[1-9]{1}[0-9]{3}\$"),
    Austria(AppDomain.AT, "www.shop-at.example", "de", "AT", PhoneCode.Austria, "^[0-9]{4}\$"),
    Switzerland_German(AppDomain.CHDE, "www.shop-ch.example", "de", "CH", PhoneCode.Switzerland, "^[0-9]{4}\$"),
    Switzerland_French(AppDomain.CHFR, "fr.shop-ch.example", "fr", "CH", PhoneCode.Switzerland, "^[0-9]{4}\$"),
    /**
     * The lookaheads require at least one letter and one digit within 5 to 8 letters, digits or
     * spaces, so SW1A 1AA (8 characters) matches and 12345 does not.
     */
    UK(AppDomain.UK, "www.shop-uk.example", "en", "GB", PhoneCode.UK, "^(?=.*[a-zA-Z])(?=.*[0-9])[ 0-9a-zA-Z]{5,8}\$"),
    Italy(AppDomain.IT, "www.shop-it.example", "it", "IT", PhoneCode.Italy, "^[0-9]{5}\$"),
    Poland(AppDomain.PL, "www.shop-pl.example", "pl", "PL", PhoneCode.Poland, "^[0-9]{2}-[0-9]{3}$"),
    Spain(AppDomain.ES, "www.shop-es.example", "es", "ES", PhoneCode.Spain, "^[0-9]{5}\$"),
    /**
     * These three entries all use AppDomain.COM with English, and only countryCode tells them
     * apart.
     */
    Finland_COM(AppDomain.COM, "www.shop-com.example", "en", "FI", PhoneCode.Finland, "^[0-9]{5}\$"),
    Denmark_COM(AppDomain.COM, "www.shop-com.example", "en", "DK", PhoneCode.Denmark, "^[0-9]{4}\$"),
    Sweden_COM(
        AppDomain.COM,
        "www.shop-com.example",
        "en",
        "SE",
        PhoneCode.Sweden,
        "^[1-9]{1}[0-9]{2}\\s?[0-9]{2}\$"
    ),
    Finland(AppDomain.FI, "www.shop-fi.example", "fi", "FI", PhoneCode.Finland, "^[0-9]{5}\$"),
    Denmark(AppDomain.DK, "www.shop-dk.example", "da", "DK", PhoneCode.Denmark, "^[0-9]{4}\$"),
    Sweden(AppDomain.SE, "www.shop-se.example", "sv", "SE", PhoneCode.Sweden, "^[1-9]{1}[0-9]{2}\\s?[0-9]{2}\$"),
    CzechRepublic(
        AppDomain.CZ,
        "www.shop-cz.example",
        "cs",
        "CZ",
        PhoneCode.CzechRepublic,
        "^[0-9]{3}\\s?[0-9]{2}\$"
    ),
    Norway(AppDomain.NO, "www.shop-no.example", "no", "NO", PhoneCode.Norway, "^[0-9]{4}\$"),
    /**
     * Requires a hyphen or a space between the two digit groups, for example 1234-567.
     */
    Portugal(
        AppDomain.PT,
        "www.shop-pt.example",
        "pt",
        "PT",
        PhoneCode.Portugal,
        "^[0-9]{4}[- ][0-9]{3}\$"
    ),
    Romania(AppDomain.RO, "www.shop-ro.example", "ro", "RO", PhoneCode.Romania, "^[0-9]{6}$"),
    Slovakia(AppDomain.SK, "www.shop-sk.example", "sk", "SK", PhoneCode.Slovakia, "^[0-9]{3}\\s?[0-9]{2}\$"),
    Lithuania(AppDomain.LT, "www.shop-lt.example", "lt", "LT", PhoneCode.Lithuania, "^[0-9]{5}\$");

    /**
     * Builds a new Locale from the language and country codes on every access, for example de_CH
     * for Switzerland_German.
     */
    val countryLocale: Locale
        get() = Locale(languageCode, countryCode)

    /**
     * Locale used to display texts; French in France uses its own locale.
     */
    val displayLocale: Locale
        get() = when (languageCode) {
            "fr" -> if (countryCode == "FR") DisplayLocales.FRENCH_FRANCE else DisplayLocales.FRENCH
            "de" -> DisplayLocales.GERMAN
            "en" -> DisplayLocales.ENGLISH
            "nl" -> DisplayLocales.DUTCH
            "it" -> DisplayLocales.ITALIAN
            "es" -> DisplayLocales.SPANISH
            "pl" -> DisplayLocales.POLISH
            "sv" -> DisplayLocales.SWEDISH
            "no" -> DisplayLocales.NORWEGIAN
            "pt" -> DisplayLocales.PORTUGUESE
            "fi" -> DisplayLocales.FINNISH
            "cs" -> DisplayLocales.CZECH
            "da" -> DisplayLocales.DANISH
            "ro" -> DisplayLocales.ROMANIAN
            "sk" -> DisplayLocales.SLOVAK
            "lt" -> DisplayLocales.LITHUANIAN
            else -> throw IllegalStateException("Unknown language code $languageCode")
        }

    /**
     * Country name in a local language
     */
    val displayName: String
        get() = getLocalizedCountryName(countryCode)

    /**
     * Get country name in local language of other country
     * @param countryCode in ISO Alpha-2 format (example: DE, NL)
     * @return country name
     */
    fun getLocalizedCountryName(countryCode: String): String {
        // A fixed native name is returned only when the Czech Republic or Slovakia asks for its
        // own name; every other pair of countries goes through the Locale lookup below.
        return if (countryCode == "CZ" && this.countryCode == "CZ") {
            "Česká republika"
        } else if (countryCode == "SK" && this.countryCode == "SK") {
            "Slovensko"
        } else {
            // Pairs the display locale's language with the requested country code and renders the
            // name in the display locale, so Belgium_French asking for DE gets Germany's name
            // through its own display locale. Every entry's languageCode has a branch in
            // displayLocale, so for these entries its IllegalStateException is not reached from
            // here.
            Locale(displayLocale.language, countryCode).getDisplayCountry(displayLocale)
        }
    }

    companion object {
        fun findByDomainAndCountryCode(domain: AppDomain?, countryCode: String): Country {
            // Both values must match exactly, and the code comparison is case-sensitive, so (COM,
            // "DK") gives Denmark_COM while (DK, "DK") gives Denmark. A null domain, or any pair
            // with no match, makes first throw NoSuchElementException.
            return values().first { it.countryCode == countryCode && it.appDomain == domain }
        }
    }
}
