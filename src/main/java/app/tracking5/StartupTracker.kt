/*
 * Implements Action through a suspending execute(). It takes storage, preference, connectivity,
 * device settings, consent, resource, handler and date parsing dependencies. Only watchdog is
 * declared as a property. The other arguments are plain constructor parameters, so neither
 * execute() nor any other member can reach them after construction.
 */
package app.tracking5

import android.net.ConnectivityManager
import app.bridge2.DelegatingHandler
import app.helpers.DataHolder
import app.log.MultiplexedCallback
import app.resources2.ResourceText
import app.recent.DeviceSettings
import app.widget.TrackingPreferences as AttributionPreferences
import com.google.android.gms.measurement.internal.E_2
import de.fenrorel.lounge.authentication.data.AuthenticationTrackingStorageImpl
import de.fenrorel.lounge.authentication.data.TokenStorageImpl
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.api.ApiProvider
import app.storage.Clearer as Action
import dates.DateParser

class StartupTracker(
    tokenStorage: TokenStorageImpl,
    dataHolder: DataHolder,
    authenticationTrackingStorage: AuthenticationTrackingStorageImpl,
    attributionPreferences: AttributionPreferences,
    val watchdog: Watchdog,
    connectivityManager: ConnectivityManager,
    customerProfileStorage: CustomerProfileStorageImpl,
    deviceSettings: DeviceSettings,
    consentManager: ApiProvider,
    resourceProvider: ResourceText,
    multiplexedCallback: MultiplexedCallback?,   // kept by no method; the graph's createEventsTracker() is declared nowhere
    delegatingHandler: DelegatingHandler,
    measurement: E_2?,
    dateParser: DateParser
) : Action {

    override suspend fun execute() {
    }
}
