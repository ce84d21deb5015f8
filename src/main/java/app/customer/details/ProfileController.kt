/*
 * Holds a customer profile provider, customer API, tracking router and dispatcher provider as
 * untyped fields that callers cast back to concrete types. handler, lock and activeMessage are
 * aliases returning three of those fields. loadCustomerProfile clears the cached profile, updates
 * the tracking user, then awaits a fresh profile response; PersonalDetailsUpdater calls it after
 * each successful update.
 */
package app.customer.details

import kotlinx.coroutines.rx3.await
import de.fenrorel.lounge.customer.data.CustomerApiImpl
import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import de.fenrorel.lounge.customer.data.CustomerProfileProviderImpl
import de.fenrorel.lounge.tracking.braze.BrazeEventRouter
import dispatchers.DispatcherProvider
import de.fenrorel.lounge.tracking.braze.BrazeEventRouter as BrazeTrackingDispatcher

// The fields serve several roles; each constructor fills them for its own use.
class ProfileController {

    val customerProfileProvider: Any?
    val customerApi: Any?
    var dispatcher: Any? = null
    var trackingDispatcher: Any? = null

    constructor(customerProfileProvider: Any?, customerApi: Any?, trackingDispatcher: Any?, dispatcher: Any?) {
        this.customerProfileProvider = customerProfileProvider
        this.customerApi = customerApi
        this.trackingDispatcher = trackingDispatcher
        this.dispatcher = dispatcher
    }

    /** The open-campaigns tab's role (CategoryTabBuilder): the campaigns source, the tab factory and the discount compliance. */
    val handler: Any?
        get() = customerProfileProvider

    val lock: Any?
        get() = customerApi

    val activeMessage: Any?
        get() = trackingDispatcher

    /**
     * Casts that fail throw outside the runCatching; only a failure of the final fetch is
     * swallowed.
     */
    suspend fun loadCustomerProfile() {
        val provider = customerProfileProvider as CustomerProfileProvider
        (provider as CustomerProfileProviderImpl).clear()
        (trackingDispatcher as BrazeEventRouter).updateUser()
        // A failed fetch is ignored.
        runCatching {
            (provider as CustomerProfileProviderImpl).observeCustomerResponse().await()
        }
    }

    /**
     * Typed entry point for internal callers; only dispatchers may be null here, while the other
     * three must be the listed types.
     */
    internal constructor(
        customerProfileProvider: CustomerProfileProvider,
        customerApi: CustomerApiImpl,
        brazeTrackingDispatcher: BrazeTrackingDispatcher,
        dispatchers: DispatcherProvider?,
    ) {
        this.customerProfileProvider = customerProfileProvider
        this.customerApi = customerApi
        this.trackingDispatcher = brazeTrackingDispatcher
        dispatcher = dispatchers
    }
}
