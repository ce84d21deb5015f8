// Stand-in name for obfuscated Compose text code: a string upper-cased in the given locale (Compose's
// toUpperCase(LocaleList.current) reads the first platform locale, as its caller passes it).
package app.functions

import java.util.Locale

object TextFunctions {
    @JvmStatic
    fun upperCase(text: String, locale: Locale): String = text.uppercase(locale)
}
