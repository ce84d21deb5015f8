/*
 * Combines the search summary blocks with a live stream of reminder ids, so the coming-tomorrow
 * carousels are mapped again whenever the ids change.
 */
package app.solnomex.campaigns2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ReminderFlowProvider(
    private val key: String,
    private val enabled: Boolean,
    private val dependencies: ReminderDependencies,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun provide(): Flow<ImmutableList<Any>> = coroutineScope {
        val reminderIdsDeferred = async { ReminderIdsLoader(dependencies).load() }

        val blocks = flow { ReminderFlowCollector(dependencies, key, enabled).collectInto(this) }

        val ids = dependencies.reminderIdsChannel.observeIds(reminderIdsDeferred.await() as Set<String>)

        combine(blocks, ids) { items, reminderIds ->
            CampaignReminderMapper(reminderIds).mapBlocks(items)
        }.flowOn(dependencies.dispatcher.io)
    }
}
