/*
 * Registers tableIds as observed and, when that call returns true, runs SuspendWait in the context
 * from a2.y before collecting. It then collects tracker.tableVersions through a kind-0
 * CollectorLambda and deregisters the ids in finally, even on cancellation or failure.
 */
package app.async

import com.google.android.gms.internal.measurement.a2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Registers [tableIds] with [tracker] and emits the names of changed tables until cancelled. */
public class CollectSuspend(
    public val tracker: TableTracker,
    public val tableIds: IntArray,
    public val tableNames: Array<String>,
) : suspend (FlowCollector<Set<String>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Set<String>>) {
        if (tracker.observedTables.onObserverAdded(tableIds)) {
            val context = a2.y(tracker.database, false)
            withContext(context, SuspendWait(tracker))
        }
        try {
            // Starts empty so the first version array emits every name; the lambda keeps each
            // array here for the next comparison.
            val lastVersions = Ref.ObjectRef<IntArray?>()
            tracker.tableVersions.o(CollectorLambda(lastVersions, collector, tableNames, tableIds, 0))
        } finally {
            tracker.observedTables.onObserverRemoved(tableIds)
        }
    }
}
