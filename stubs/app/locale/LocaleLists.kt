// Stand-in name for obfuscated Compose text code: the current locale list (Compose's LocaleList.current,
// the platform's default list) and its first entry with its platform locale.
package app.locale

import java.util.Locale

object LocaleLists {
    @JvmStatic
    val current: LocaleListEntries
        get() = LocaleListEntries(android.os.LocaleList.getDefault())
}

class LocaleListEntries(val locales: android.os.LocaleList) {
    val primary: LocaleEntry
        get() = LocaleEntry(locales.get(0))
}

class LocaleEntry(val platformLocale: Locale)
