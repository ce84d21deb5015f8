// Stand-in for the log tag of the background-work library's constraint tracking.
package workconstraints

import androidx.work.Logger

object ConstraintTracking {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
