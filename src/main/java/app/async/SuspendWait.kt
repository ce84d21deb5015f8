package app.async

import kotlinx.coroutines.CoroutineScope

/** Suspending block that brings the tables observed by [tracker] up to date. */
public class SuspendWait(public val tracker: TableTracker) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the caller's withContext decides where this runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.syncObservedTables()
    }
}
