/*
 * Keeps the app's chosen locale, saves it in AppPreferences and applies it to a Context so
 * resources load in that language. The choice is cached in currentLocale. Reading locale before
 * any setLocale call loads the saved string and applies it. setLocale parses the string, saves it
 * and hands a reconfigured context to the resource provider. Currency code and formatter come from
 * the cached locale and stay null until a locale is set.
 */
package de.fenrorel.lounge.ui.util

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Build.VERSION_CODES.N
import android.telephony.TelephonyManager
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.data.AppPreferences
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

open class LocaleProvider(
    private val context: Context,
    private val telephonyManager: TelephonyManager,
    private val appPreferences: AppPreferences,
    private val resourceProvider: AndroidResourceProvider
) {

    private var currentLocale: Locale? = null

    open val currencyCode: String?
        get() = currentLocale?.let { Currency.getInstance(it).currencyCode }

    open val currencyFormatter: NumberFormat?
        get() = currentLocale?.let { NumberFormat.getCurrencyInstance(it) }

    /**
     * If nothing is cached but a string is saved, setLocale applies it as a side effect, which
     * also rewrites the preference and the provider's context.
     */
    open val locale: Locale?
    get() = currentLocale?.let { it }
            ?: appPreferences.locale?.let {
                setLocale(it)
                currentLocale
            }

    val deviceLanguage: String
        get() = Locale.getDefault().language

    open val currentCountry: String?
        get() {
            val defaultLocale = Locale.getDefault()
            // The network country code is uppercased, so "de" becomes "DE"; an empty value gives
            // null.
            val currentCountry = telephonyManager.networkCountryIso
            return if (!currentCountry.isNullOrEmpty()) {
                currentCountry.uppercase(defaultLocale)
            } else {
                null
            }
        }

    fun setLocale(localeString: String) {
        currentLocale = getLocaleFromString(localeString)
        // This is saved before the context update because updateBaseContextLocale reads the
        // preference, not currentLocale.
        appPreferences.locale = localeString
        val updatedContext = updateBaseContextLocale(context)
        resourceProvider.context = updatedContext
    }

    open fun updateBaseContextLocale(context: Context): Context {
        val locale = appPreferences.locale
        if (locale == null || locale.isBlank()) {
            return context
        }

        val selectedLocale = getLocaleFromString(locale)

        return if (Build.VERSION.SDK_INT >= N) {
            updateResourcesLocale(context, selectedLocale)
        } else {
            updateResourcesLocaleLegacy(context, selectedLocale)
        }
    }

    @TargetApi(N)
    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)

        return context.createConfigurationContext(configuration)
    }

    /**
     * Before API N, the locale is written into the given resources in place and the same context
     * is returned.
     */
    private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)

        return context
    }

    /**
     * The string is split on "_": "de_DE" gives language de and country DE, while "de" with no "_"
     * falls back to the device default. "fi_FI" is handled as "en_FI".
     */
    fun getLocaleFromString(desiredLocale: String): Locale = when (desiredLocale) {
        "fi_FI" -> "en_FI"
        else -> desiredLocale
    }.let {
        val splitResult = it.split("_")

        if (splitResult.size > 1) {
            Locale(splitResult[0], splitResult[1])
        } else {
            Locale.getDefault()
        }
    }
}
