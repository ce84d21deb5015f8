/*
 * Holds the app-domain services and turns an incoming universal link into a stored app domain and
 * country. applyAppDomain checks the link type, then matches the link host against each Country's
 * domain name. On a match it writes the domain id and country code into preferences. An unmatched
 * host is only logged, with the sanitized URL, and nothing is stored. initialize runs
 * LifecycleInitializer with this handler.
 */
package app.address

import android.net.Uri
import app.config.ConfigService
import app.coroutines3.AppDomainPreferences
import app.deeplink.LinkResolver
import app.helpers.DataHolder
import zloungex.censor as sanitize
import app.lounge.tracking.LifecycleUiInitializer
import preferences.PreferencesStorage
import app.product.info.AuthEventHandler
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.appdomain.model.Country
import de.fenrorel.lounge.links.Type
import de.fenrorel.lounge.ui.exception.NoCountrySelectedError

class AppDomainLinkHandler(
    val appDomainStorage: AppDomainPreferences,
    val appPreferences: DataHolder,
    val lifecycleListenerManager: LifecycleUiInitializer,
    val appConfigService: ConfigService,
    val logger: AuthEventHandler,
    val linkResolver: LinkResolver,
    val messaging: s_2,
) {
    val lock = Any()

    /**
     * The app's UI initialization for a session that needs no sign-in (LifecycleInitializer: the lifecycle listeners'
     * initUi, once per app session); the splash runs it on each resume.
     */
    fun initialize() = LifecycleInitializer(this, false).run()

    fun applyAppDomain(link: Uri?) {
        // A null link, or one the resolver does not classify as Universal, throws
        // NoCountrySelectedError before any lookup.
        if (link == null || linkResolver.parseLink(link).type != Type.Universal) {
            throw NoCountrySelectedError()
        }

        // The match ignores case, so an upper-case host still finds its country, and the first
        // matching entry wins.
        val country = Country.entries.firstOrNull {
            it.domainName.equals(link.host, ignoreCase = true)
        }
        if (country == null) {
            logger.watchdog.warning(
                "Couldn't read appdomain from link",
                mapOf("http.url" to link.sanitize()),
            )
        } else {
            // The id goes to the secondary holder and the country code to the primary one. Each
            // cast throws ClassCastException if its holder is of another type.
            val id = country.appDomain.id
            val countryCode = country.countryCode
            (appPreferences.secondary as AppDomainPreferences).storage.putInt(id, "pref_app_domain_id")
            (appPreferences.primary as PreferencesStorage).putString(
                "pref_country_code",
                countryCode
            )
        }
    }
}
