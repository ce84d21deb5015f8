/*
 * Emits one summary list, built by ReminderSummaryBuilder from the key and enabled flag, into the
 * given collector on each collectInto call.
 */
package app.solnomex.campaigns2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector

class ReminderFlowCollector(
    private val dependencies: ReminderDependencies,
    private val key: String,
    private val enabled: Boolean,
) {

    suspend fun collectInto(collector: FlowCollector<ImmutableList<Any>>) {
        collector.emit(ReminderSummaryBuilder(key, dependencies, enabled).build())
    }
}
