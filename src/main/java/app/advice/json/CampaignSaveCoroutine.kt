/*
 * Suspend block that writes one campaign to the owner's store database in two sequential steps: a
 * count update with zeros for its campaign id, then a sync of the campaign as a one-item list.
 */
package app.advice.json

import androidx.datastore.preferences.protobuf.x0_2
import app.campaigns.CampaignCountUpdate
import app.campaigns.CampaignSync
import app.event.CampaignEntry
import app.support2.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class CampaignSaveCoroutine(
    private val owner: PdpVideo,
    private val campaign: CampaignEntry,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = owner.store
        val dao = store.dao
        // collect() suspends until each flow completes, so the sync starts only after the count
        // update has finished.
        x0_2.m(dao.database, CampaignCountUpdate(campaign.campaignId, 0, 0)).collect()

        val events = AppHelpers.singleItemList(campaign)
        x0_2.m(dao.database, CampaignSync(events, dao)).collect()
    }
}
