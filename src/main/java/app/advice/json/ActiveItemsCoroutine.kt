/*
 * Suspend block for a flow builder that reads the owner's campaigns once and emits a single list
 * holding only entries whose state is "active".
 */
package app.advice.json

import app.event.CampaignEntry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ActiveItemsCoroutine(
    private val owner: PdpVideo,
) : suspend (FlowCollector<List<CampaignEntry>>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<List<CampaignEntry>>,
    ) {
        val ownerId = owner.ownerId
        // Without an ownerId the store is never queried, but an empty list is still emitted.
        val campaigns = if (ownerId == null) null else owner.store.campaigns(ownerId).first()
        collector.emit((campaigns ?: emptyList()).filter { it.state == "active" })
    }
}
