/*
 * Describes each storefront as a constant that pairs an app domain, host name, language code,
 * country code, phone code and post code regex. Callers get a constant from `find`, which matches
 * on domain and country code. They then derive locales from the language and country codes:
 * `getCountryLocale` combines them directly, and `getDisplayLocale` maps the language to a fixed
 * `DisplayLocales` constant. `getDisplayName` and `getLocalizedCountryName` name countries in that
 * display locale, so they fail in the same way `getDisplayLocale` does if the language has no
 * mapping.
 */
package de.fenrorel.lounge.appdomain.model;

import java.util.Locale;

import common.CountryCompanion;
import de.fenrorel.lounge.config.DisplayLocales;

import kotlin.jvm.internal.Intrinsics;

public enum Country {
    Germany(AppDomain.DE, "www.shop-de.example", "de", "DE", PhoneCode.Germany, "^[0-9]{5}$"),
    France(AppDomain.FR, "www.outlet-fr.example", "fr", "FR", PhoneCode.France, "^[0-9]{5}$"),
    Netherlands(AppDomain.NL, "www.shop-nl.example", "nl", "NL", PhoneCode.Netherlands, "^[1-9]{1}[0-9]{3}\\s?[a-zA-Z]{2}"),
    /**
     * Belgium and Switzerland each appear twice with the same country code but different app
     * domains, host names and languages, so only the domain tells these pairs apart.
     */
    BelgiumDutch(AppDomain.BENL, "www.shop-be.example", "nl", "BE", PhoneCode.Belgium, "^[1-9]{1}[0-9]{3}$"),
    BelgiumFrench(AppDomain.BEFR, "fr.shop-be.example", "fr", "BE", PhoneCode.Belgium, "^[1-9]{1}[0-9]{3}$"),
    Austria(AppDomain.AT, "www.shop-at.example", "de", "AT", PhoneCode.Austria, "^[0-9]{4}$"),
    SwitzerlandGerman(AppDomain.CHDE, "www.shop-ch.example", "de", "CH", PhoneCode.Switzerland, "^[0-9]{4}$"),
    SwitzerlandFrench(AppDomain.CHFR, "fr.shop-ch.example", "fr", "CH", PhoneCode.Switzerland, "^[0-9]{4}$"),
    /**
     * The two lookaheads require at least one letter and one digit somewhere, then 5 to 8 letters,
     * digits or spaces. For example, "SW1A 1AA" (8 characters) matches, while "12345" fails for
     * lack of a letter.
     */
    UK(AppDomain.UK, "www.shop-uk.example", "en", "GB", PhoneCode.UK, "^(?=.*[a-zA-Z])(?=.*[0-9])[ 0-9a-zA-Z]{5,8}$"),
    Italy(AppDomain.IT, "www.outlet-it.example", "it", "IT", PhoneCode.Italy, "^[0-9]{5}$"),
    Poland(AppDomain.PL, "www.shop-pl.example", "pl", "PL", PhoneCode.Poland, "^[0-9]{2}-[0-9]{3}$"),
    Spain(AppDomain.ES, "www.outlet-es.example", "es", "ES", PhoneCode.Spain, "^[0-9]{5}$"),
    Finland(AppDomain.FI, "www.shop-fi.example", "fi", "FI", PhoneCode.Finland, "^[0-9]{5}$"),
    Denmark(AppDomain.DK, "www.shop-dk.example", "da", "DK", PhoneCode.Denmark, "^[0-9]{4}$"),
    Sweden(AppDomain.SE, "www.shop-se.example", "sv", "SE", PhoneCode.Sweden, "^[1-9]{1}[0-9]{2}\\s?[0-9]{2}$"),
    CzechRepublic(AppDomain.CZ, "www.shop-cz.example", "cs", "CZ", PhoneCode.CzechRepublic, "^[0-9]{3}\\s?[0-9]{2}$"),
    Norway(AppDomain.NO, "www.shop-no.example", "no", "NO", PhoneCode.Norway, "^[0-9]{4}$"),
    Portugal(AppDomain.PT, "www.shop-pt.example", "pt", "PT", PhoneCode.Portugal, "^[0-9]{4}[- ][0-9]{3}$"),
    Romania(AppDomain.RO, "www.shop-ro.example", "ro", "RO", PhoneCode.Romania, "^[0-9]{6}$"),
    Slovakia(AppDomain.SK, "www.shop-sk.example", "sk", "SK", PhoneCode.Slovakia, "^[0-9]{3}\\s?[0-9]{2}$"),
    Lithuania(AppDomain.LT, "www.shop-lt.example", "lt", "LT", PhoneCode.Lithuania, "^[0-9]{5}$");

    public static final CountryCompanion Companion = new CountryCompanion();
    private final AppDomain appDomain;
    private final String countryCode;
    private final String domainName;
    private final String languageCode;
    private final PhoneCode phoneCode;
    /**
     * Kept as a raw regex string; nothing in this type compiles or applies it.
     */
    private final String postCodePattern;

    Country(AppDomain appDomain, String domainName, String languageCode, String countryCode,
            PhoneCode phoneCode, String postCodePattern) {
        this.appDomain = appDomain;
        this.domainName = domainName;
        this.languageCode = languageCode;
        this.countryCode = countryCode;
        this.phoneCode = phoneCode;
        this.postCodePattern = postCodePattern;
    }

    /** The constant of domain with countryCode; an unknown pair throws NoSuchElementException. */
    public static Country find(AppDomain domain, String countryCode) {
        // Scans constants in declaration order and returns the first whose domain and code both
        // match. A known domain with a wrong code, for example AppDomain.DE with "AT", still ends
        // in the exception.
        for (Country country : values()) {
            if (country.appDomain == domain && country.countryCode.equals(countryCode)) {
                return country;
            }
        }
        throw new java.util.NoSuchElementException("No country " + countryCode + " in " + domain);
    }

    public final AppDomain getAppDomain() {
        return this.appDomain;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final Locale getCountryLocale() {
        // Builds a new Locale on each call; for example, BelgiumFrench yields language "fr" with
        // country "BE".
        return new Locale(this.languageCode, this.countryCode);
    }

    public final Locale getDisplayLocale() {
        // Every language code used by the constants above has a case here, so the final exception
        // is reached only by a constant whose language code lacks a case.
        String language = this.languageCode;
        // Switch on the hash of the language code, then confirm with equals.
        switch (language.hashCode()) {
            case 3184:
                if (language.equals("cs")) {
                    return DisplayLocales.CZECH;
                }
                break;
            case 3197:
                if (language.equals("da")) {
                    return DisplayLocales.DANISH;
                }
                break;
            case 3201:
                if (language.equals("de")) {
                    return DisplayLocales.GERMAN;
                }
                break;
            case 3241:
                if (language.equals("en")) {
                    return DisplayLocales.ENGLISH;
                }
                break;
            case 3246:
                if (language.equals("es")) {
                    return DisplayLocales.SPANISH;
                }
                break;
            case 3267:
                if (language.equals("fi")) {
                    return DisplayLocales.FINNISH;
                }
                break;
            case 3276:
                if (language.equals("fr")) {
                    // Of the three French constants, only France has country code "FR";
                    // BelgiumFrench and SwitzerlandFrench both get the general FRENCH locale.
                    if (Intrinsics.areEqual(this.countryCode, "FR")) {
                        return DisplayLocales.FRENCH_FRANCE;
                    } else {
                        return DisplayLocales.FRENCH;
                    }
                }
                break;
            case 3371:
                if (language.equals("it")) {
                    return DisplayLocales.ITALIAN;
                }
                break;
            case 3464:
                if (language.equals("lt")) {
                    return DisplayLocales.LITHUANIAN;
                }
                break;
            case 3518:
                if (language.equals("nl")) {
                    return DisplayLocales.DUTCH;
                }
                break;
            case 3521:
                if (language.equals("no")) {
                    return DisplayLocales.NORWEGIAN;
                }
                break;
            case 3580:
                if (language.equals("pl")) {
                    return DisplayLocales.POLISH;
                }
                break;
            case 3588:
                if (language.equals("pt")) {
                    return DisplayLocales.PORTUGUESE;
                }
                break;
            case 3645:
                if (language.equals("ro")) {
                    return DisplayLocales.ROMANIAN;
                }
                break;
            case 3672:
                if (language.equals("sk")) {
                    return DisplayLocales.SLOVAK;
                }
                break;
            case 3683:
                if (language.equals("sv")) {
                    return DisplayLocales.SWEDISH;
                }
                break;
        }
        // Thrown when the hash and equals checks find no mapped language; getDisplayName and
        // getLocalizedCountryName pass this exception on.
        throw new IllegalStateException(("Unknown language code " + this.languageCode).toString());
    }

    public final String getDisplayName() {
        // Names this constant's own country in its display language; for example, Netherlands
        // gives the name of "NL" as rendered in DisplayLocales.DUTCH.
        return getLocalizedCountryName(this.countryCode);
    }

    public final String getDomainName() {
        return this.domainName;
    }

    public final String getLanguageCode() {
        return this.languageCode;
    }

    public final String getLocalizedCountryName(String countryCode) {
        String countryName;
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        // Czech and Slovak names are fixed strings, but only when the argument names the same
        // country as this constant. Czech.getLocalizedCountryName("SK") still takes the Locale
        // path below.
        if (Intrinsics.areEqual(countryCode, "CZ") && Intrinsics.areEqual(this.countryCode, "CZ")) {
            countryName = "Česká republika";
        } else if (!Intrinsics.areEqual(countryCode, "SK") || !Intrinsics.areEqual(this.countryCode, "SK")) {
            // Builds a locale from the display language and the requested code, then renders that
            // country in the display locale. For example, Germany asked for "FR" returns the name
            // of France in the German display locale.
            countryName = new Locale(getDisplayLocale().getLanguage(), countryCode).getDisplayCountry(getDisplayLocale());
            Intrinsics.checkNotNullExpressionValue(countryName,
                    "Locale(displayLocale.lan…layCountry(displayLocale)");
        } else {
            countryName = "Slovensko";
        }
        return countryName;
    }

    public final PhoneCode getPhoneCode() {
        return this.phoneCode;
    }

    public final String getPostCodePattern() {
        return this.postCodePattern;
    }
}
