/*
 * Shared Locale constants for 22 countries. Each one pairs a lowercase language code with an
 * uppercase country code, so the same language can appear under more than one country.
 */
package app.country;

import java.util.Locale;

public abstract class SupportedLocales {
    public static final Locale GERMANY = new Locale("de", "DE");
    /**
     * The country code is GB, not UK, with language en.
     */
    public static final Locale UK = new Locale("en", "GB");
    public static final Locale NETHERLANDS = new Locale("nl", "NL");
    public static final Locale SPAIN = new Locale("es", "ES");
    /**
     * French for Belgium: it shares the language fr with FRANCE, and Locale.equals tells the two
     * apart only by country.
     */
    public static final Locale FRENCH_BELGIUM = new Locale("fr", "BE");
    public static final Locale FRANCE = new Locale("fr", "FR");
    public static final Locale POLAND = new Locale("pl", "PL");
    public static final Locale ITALY = new Locale("it", "IT");
    /**
     * Here the language and country codes differ (cs against CZ). The same holds for SWEDEN,
     * DENMARK, ESTONIA and SLOVENIA.
     */
    public static final Locale CZECH_REPUBLIC = new Locale("cs", "CZ");
    public static final Locale SWEDEN = new Locale("sv", "SE");
    public static final Locale DENMARK = new Locale("da", "DK");
    public static final Locale FINLAND = new Locale("fi", "FI");
    /**
     * Norway is given the language code no, not nb or nn, so a locale compared with it must also
     * use no.
     */
    public static final Locale NORWAY = new Locale("no", "NO");
    public static final Locale ROMANIA = new Locale("ro", "RO");
    public static final Locale PORTUGAL = new Locale("pt", "PT");
    public static final Locale LITHUANIA = new Locale("lt", "LT");
    public static final Locale SLOVAKIA = new Locale("sk", "SK");
    public static final Locale CROATIA = new Locale("hr", "HR");
    public static final Locale ESTONIA = new Locale("et", "EE");
    public static final Locale HUNGARY = new Locale("hu", "HU");
    public static final Locale LATVIA = new Locale("lv", "LV");
    public static final Locale SLOVENIA = new Locale("sl", "SI");
}
