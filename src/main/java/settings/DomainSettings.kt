package settings

import app.coroutines3.AppDomainPreferences
import de.fenrorel.lounge.tracing.watchdog.Watchdog

/** The stored shop domain and the watchdog, as the sign-on flow reads them (the preferred language and its warning). */
class DomainSettings(val watchdog: Watchdog, val appDomainStorage: AppDomainPreferences)
