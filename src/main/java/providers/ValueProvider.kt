package providers

import app.coroutines3.AppDomainPreferences
import de.fenrorel.lounge.appdomain.model.AppDomain
import de.fenrorel.lounge.config.FacebookConfig

/**
 * The sign-on screen's Facebook offer (SignOnAuthViewModel.updateUi): [entries] are the app domains that
 * no Facebook app is configured for (FacebookConfig), [selector] reads the domain the user is in.
 */
class ValueProvider(appDomainPreferences: AppDomainPreferences) {
    val entries: List<AppDomain> =
        AppDomain.values().filter { domain -> FacebookConfig.values().none { it.appDomainId == domain.id } }

    val selector: Selector = Selector(appDomainPreferences)

    class Selector(private val appDomainPreferences: AppDomainPreferences) {
        /** The stored domain, null before one is chosen. */
        fun current(): AppDomain? = appDomainPreferences.getAppDomain()
    }
}
