/*
 * Supplies locales and currency formats from the selected country and the stored app domain. It
 * also points the resource provider at resources for the chosen locale. A set debug locale
 * overrides the country's display locale in both displayLocale and updateResourceLocale.
 * currentLocale records the last applied locale, so repeated updates skip rebuilding resources.
 */
package app.coroutines3

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import app.cart.addtocart.CartPropertyBinding
import app.di3.AppForegroundChecker
import app.helpers.DataHolder
import app.resources2.ResourceText
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class LocaleProvider2(
    val context: Context,
    val countryProvider: DataHolder,
    val appDomainStorage: AppDomainPreferences,
    val resourceProvider: ResourceText,
    appForegroundChecker: AppForegroundChecker,
) : LocaleProvider {

    private var debugLocale: Locale? by CartPropertyBinding(appForegroundChecker, this)

    override val displayLocale: Locale?
        get() {
            // Without a stored domain id no display locale is given, even when a debug locale is
            // set.
            return if (appDomainStorage.hasAppDomainId()) {
                debugLocale ?: countryProvider.readSelectedCountry()?.displayLocale
            } else null
        }

    /**
     * Falls back to the JVM default when reading the system configuration throws or yields no
     * locale.
     */
    override val systemLocale: Locale = try {
        val config = Resources.getSystem().configuration
        config.locales.get(0) ?: config.locale
    } catch (e: Exception) {
        null
    } ?: Locale.getDefault()

    /**
     * Starts null, so a first update that finds no locale returns early and leaves resources
     * unchanged.
     */
    private var currentLocale: Locale? = null

    override fun getCurrencyCode(): String {
        // Throws when no domain id is stored, since getAppDomain then returns null.
        return appDomainStorage.getAppDomain()!!.currencyCode
    }

    override fun getCurrencyFormat(currencyCode: String): NumberFormat? {
        // Null when no country or country locale is selected; an unknown currency code makes
        // Currency.getInstance throw.
        return countryProvider.readSelectedCountry()?.countryLocale?.let { locale ->
            NumberFormat.getCurrencyInstance(locale).apply {
                currency = Currency.getInstance(currencyCode)
                // RON shows the symbol lei, but only when the format is a DecimalFormat; HUF
                // amounts show no fraction digits.
                when (currencyCode) {
                    "RON" -> {
                        val defaultFormat = this as? DecimalFormat
                        defaultFormat?.let {
                            val customSymbols =
                                DecimalFormatSymbols(locale)
                            customSymbols.currencySymbol =
                                "lei"
                            it.decimalFormatSymbols =
                                customSymbols
                        }
                    }

                    "HUF" -> maximumFractionDigits = 0
                    else -> Unit
                }
            }
        }
    }

    override fun updateResourceLocale() {
        val storedLocale = debugLocale
        val newLocale =
            storedLocale ?: countryProvider.readSelectedCountry()?.displayLocale
        // Also returns when both are null, so resources are replaced only on an actual change.
        if (newLocale == currentLocale) return
        var updatedContext = context
        if (newLocale != null) {
            val config = Configuration(updatedContext.resources.configuration)
            config.setLocale(newLocale)
            updatedContext = updatedContext.createConfigurationContext(config)
        }
        // With a null locale the context's own resources are put back.
        resourceProvider.resources = updatedContext.resources
        currentLocale = newLocale
    }
}
