package app.campaigns


import androidx.datastore.preferences.protobuf.x0_2

import app.event.CampaignEntry

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class StoredSessionCoroutine {
    companion object {
        /**
         * Clears the stored campaigns after a failed read and emits what the clearing yields.
         */
        suspend fun FlowCollector<List<CampaignEntry>>.collectStoredCampaigns(
            repository: CampaignRepository
        ) {
            // This runs DELETE_ALL against repository.db and emits only the first value of the
            // mapped flow.
            val campaigns = CampaignFlowMapper(
                x0_2.m(repository.db, CampaignQuery.DELETE_ALL), 0
            ).first()
            emit(campaigns)
        }
    }
}
