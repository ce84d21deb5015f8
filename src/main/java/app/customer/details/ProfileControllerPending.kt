package app.customer.details

import analytics.LoungeEventTracker
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import calls.awaitValue
import de.fenrorel.lounge.customer.data.CustomerApiImpl
import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import de.fenrorel.lounge.customer.data.CustomerProfileProviderImpl
import de.fenrorel.lounge.customer.data.FashionPreferenceQueryMapProviderImpl
import de.fenrorel.lounge.filters.data.FilterApi
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl
import de.fenrorel.lounge.search.data.converter.FilterUiModelToSearchQueryMapConverter
import de.fenrorel.lounge.tracking.braze.BrazeEventRouter
import dispatchers.DispatcherProvider
import filtering.FilterSelection
import kotlinx.coroutines.withContext
import tortemex.com.google.protobuf.N2_2
import lounge.LoungeStore
import tracking.BrazeTrackingDispatcher

// Parts of ProfileController that nothing in the tree constructs or names: its Material snackbar-queue kind
// (y6.*: dismiss, pause, resume, schedule, showNext, the shared no-argument instance), the Compose autofill
// kind (s0.f_2, its supertype then), and the campaign-store and filter-API constructors with loadFilters.
// Moved here unchanged; this file stays out of the build (build-excluded.txt).
class ProfileControllerPending : s0.f_2 {

    companion object {
        @JvmField
        var sharedInstance: ProfileController? = null

        /**
         * Lazily builds the no-argument variant, whose lock object and main-looper Handler are
         * what pause, resume and schedule rely on.
         */
        @JvmStatic
        fun getInstance(): ProfileController {
            if (sharedInstance == null) {
                sharedInstance = ProfileController()
            }
            return sharedInstance!!
        }
    }

    /**
     * Returns false and removes nothing when the record no longer references a callback.
     */
    fun dismiss(record: y6.i_2, event: Int): Boolean {
        val callback = record.a.get() as y6.d_2?
        if (callback != null) {
            (customerApi as Handler).removeCallbacksAndMessages(record)
            val handler = y6.f_2.x
            handler.sendMessage(handler.obtainMessage(1, event, 0, callback.a))
            return true
        }
        return false
    }

    /**
     * Needs an instance built with a FilterApi and a DispatcherProvider; the call runs on that
     * provider's context.
     */
    suspend fun loadFilters(query: String, selection: FilterSelection, withFashionPreference: Boolean) =
        withContext((dispatcher as DispatcherProvider).context) {
            (customerProfileProvider as FilterApi).getFilters(query, selection, withFashionPreference)
        }

    fun isCurrent(callback: y6.d_2?): Boolean {
        // Compares by identity; false when either side is null.
        val current = trackingDispatcher as y6.i_2?
        return current != null && callback != null && current.a.get() === callback
    }

    fun pause(callback: y6.d_2?) {
        // Holding the same lock as resume keeps the current-record check and the flag change
        // together.
        synchronized(customerProfileProvider!!) {
            if (isCurrent(callback)) {
                val current = trackingDispatcher as y6.i_2
                // Repeated pauses do nothing once c is set.
                if (!current.c) {
                    current.c = true
                    (customerApi as Handler).removeCallbacksAndMessages(current)
                }
            }
        }
    }

    fun resume(callback: y6.d_2?) {
        synchronized(customerProfileProvider!!) {
            if (isCurrent(callback)) {
                val current = trackingDispatcher as y6.i_2
                // Reschedules only after a matching pause, and schedule then starts the full delay
                // again.
                if (current.c) {
                    current.c = false
                    schedule(current)
                }
            }
        }
    }

    // A duration of -2 is never scheduled; other non-positive values use default delays.
    fun schedule(record: y6.i_2) {
        var duration = record.b
        if (duration == -2) {
            return
        }
        if (duration <= 0) {
            // Example: -1 waits 1500 ms, 0 or -5 waits 2750 ms, and 4000 waits 4000 ms.
            duration = if (duration == -1) 1500 else 2750
        }
        val handler = customerApi as Handler
        // Clearing first keeps at most one pending message per record on this handler.
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration.toLong())
    }

    fun showNext() {
        val next = dispatcher as y6.i_2?
        if (next != null) {
            // The pending record becomes current and the pending slot is emptied before its
            // callback is checked.
            trackingDispatcher = next
            dispatcher = null
            val callback = next.a.get() as y6.d_2?
            if (callback != null) {
                val handler = y6.f_2.x
                handler.sendMessage(handler.obtainMessage(0, callback.a))
                return
            }
            // If the callback is gone, current is cleared and no message is sent.
            trackingDispatcher = null
        }
    }

    constructor(
        loungeStore: LoungeStore?,
        loungeDataSource: SolnoMexDataSourceImpl,
        dispatchers: DispatcherProvider?,
        tracker: LoungeEventTracker?,
    ) {
        this.customerProfileProvider = loungeStore
        this.customerApi = loungeDataSource
        dispatcher = dispatchers
        this.trackingDispatcher = tracker
    }

    constructor(
        filterApi: FilterApi?,
        converter: FilterUiModelToSearchQueryMapConverter?,
        dispatchers: DispatcherProvider?,
        fashionPreferenceProvider: FashionPreferenceQueryMapProviderImpl?,
    ) {
        this.customerProfileProvider = filterApi
        this.customerApi = converter
        dispatcher = dispatchers
        this.trackingDispatcher = fashionPreferenceProvider
    }

    constructor(
        view: R0.z_2,
        autofillRegistry: s0.i_2,
    ) {
        this.customerProfileProvider = view
        this.customerApi = autofillRegistry
        // Construction fails with IllegalStateException when no AutofillManager is available, and
        // fails again if the view has no autofill id.
        val systemService = view.context.getSystemService(AutofillManager::class.java)
            ?: throw IllegalStateException("Autofill service could not be located.")
        this.trackingDispatcher = systemService
        j4.a_2.j(view)
        val autofillId = V4.a_2.D(view)?.a as AutofillId?
            ?: throw N2_2.u("Required value was null.")
        dispatcher = autofillId
    }

    constructor() {
        // Plain object that pause and resume lock on.
        customerProfileProvider = Any()
        customerApi = Handler(Looper.getMainLooper(), n4.f_2(2, this))
    }

}
