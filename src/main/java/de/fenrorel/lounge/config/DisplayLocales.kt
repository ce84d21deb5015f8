/*
 * Holds one shared Locale constant per display language, created when the object is first used.
 * @JvmField lets Java code read each constant as a plain static field, with no getter.
 */
package de.fenrorel.lounge.config

import java.util.Locale

/**
 * The locales that texts are displayed in, one per shop language; French in France has its own.
 */
object DisplayLocales {
    /**
     * Only France gets a country as well as a language; every other constant has a language alone,
     * so FRENCH fits French in any country.
     */
    @JvmField val FRENCH_FRANCE: Locale = Locale("fr", "FR")
    @JvmField val FRENCH: Locale = Locale("fr")
    @JvmField val GERMAN: Locale = Locale("de")
    @JvmField val ENGLISH: Locale = Locale("en")
    @JvmField val DUTCH: Locale = Locale("nl")
    @JvmField val ITALIAN: Locale = Locale("it")
    @JvmField val SPANISH: Locale = Locale("es")
    @JvmField val POLISH: Locale = Locale("pl")
    @JvmField val SWEDISH: Locale = Locale("sv")
    @JvmField val NORWEGIAN: Locale = Locale("no")
    @JvmField val PORTUGUESE: Locale = Locale("pt")
    @JvmField val FINNISH: Locale = Locale("fi")
    @JvmField val CZECH: Locale = Locale("cs")
    @JvmField val DANISH: Locale = Locale("da")
    @JvmField val ROMANIAN: Locale = Locale("ro")
    @JvmField val SLOVAK: Locale = Locale("sk")
    @JvmField val LITHUANIAN: Locale = Locale("lt")
}
