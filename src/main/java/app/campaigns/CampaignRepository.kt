/*
 * Exposes the stored campaigns as a Flow mapped from a SELECT over every campaign row.
 */
package app.campaigns

import android.database.sqlite.SQLiteDatabase

import androidx.datastore.preferences.protobuf.x0_2

import app.event.CampaignEntry
import app.flows.MappingFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class CampaignRepository internal constructor(val db: SQLiteDatabase) {
    val campaigns: Flow<List<CampaignEntry>>
        get() = MappingFlow(x0_2.m(db, CampaignQuery.SELECT_ALL), this, 2).catch {
            // If the read fails, the catch clears the table and emits what that clearing yields
            // instead of the error.
            with(StoredSessionCoroutine) {
                collectStoredCampaigns(this@CampaignRepository)
            }
        }
}
