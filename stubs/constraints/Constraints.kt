// Stand-in for the background-work library's constraint checks: each applies to work that asks
// for its constraint, and tells from its tracker's state whether that work must still wait.
package constraints

import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import broadcast.BroadcastStateTracker
import trackers.StateTracker
import androidx.work.impl.model.WorkSpec

abstract class ConstraintCheck(val tracker: StateTracker) {
    abstract fun appliesTo(workEntry: WorkSpec): Boolean

    abstract fun isConstrained(value: Any?): Boolean
}

/**
 * Kind 0: charging; 1 (the broadcast tracker): battery not low; 2: any network; 3: a metered
 * network; 4: storage not low.
 */
class TrackerConstraintCheck(tracker: StateTracker, val kind: Int) : ConstraintCheck(tracker) {
    constructor(tracker: BroadcastStateTracker) : this(tracker, 1)

    override fun appliesTo(workEntry: WorkSpec): Boolean {
        val constraints = workEntry.constraints
        return when (kind) {
            0 -> constraints.requiresCharging()
            1 -> constraints.requiresBatteryNotLow()
            2 -> constraints.requiredNetworkType == NetworkType.CONNECTED
            3 -> constraints.requiredNetworkType == NetworkType.METERED
            else -> constraints.requiresStorageNotLow()
        }
    }

    override fun isConstrained(value: Any?): Boolean = when (kind) {
        2 -> !(value as NetworkState).isConnected
        3 -> !(value as NetworkState).isConnected || !value.isMetered
        else -> !(value as Boolean)
    }
}

class NetworkUnmeteredCheck(tracker: StateTracker) : ConstraintCheck(tracker) {
    override fun appliesTo(workEntry: WorkSpec): Boolean =
        workEntry.constraints.requiredNetworkType == NetworkType.UNMETERED

    override fun isConstrained(value: Any?): Boolean =
        !(value as NetworkState).isConnected || value.isMetered
}

class NetworkNotRoamingCheck(tracker: StateTracker) : ConstraintCheck(tracker) {
    override fun appliesTo(workEntry: WorkSpec): Boolean =
        workEntry.constraints.requiredNetworkType == NetworkType.NOT_ROAMING

    override fun isConstrained(value: Any?): Boolean =
        !(value as NetworkState).isConnected || !value.isNotRoaming
}
