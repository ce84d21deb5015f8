package app.campaign.store

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.database.CollectionDataModel
import app.database.DaoInsertAdapter
import de.fenrorel.lounge.solnomex.data.CampaignsDataSource
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import io.reactivex.rxjava3.core.Single

@Dao
abstract class CampaignDao(protected val database: RoomDatabase) : CampaignsDataSource {

    // Kind 0 writes campaigns rows; the collection adapter writes the tab's id list.
    internal val insertAdapter = RoomEntityUpsertAdapter(0)

    private val collectionAdapter = DaoInsertAdapter(0, this)

    /**
     * Room expands the list into one placeholder per identifier. An empty list matches no
     * campaigns.
     */
    @Query("SELECT * FROM campaigns WHERE identifier IN (:identifiers)")
    abstract fun queryCampaignsByIdentifiers(identifiers: List<String>): Single<List<CampaignDataModel>>

    @Query("DELETE FROM campaigns")
    abstract fun clearCampaigns()

    /**
     * Writes the campaign rows, then the collection listing their ids in order under
     * "campaigns_<tabId>" (the key CampaignStore reads), in one transaction.
     */
    override fun storeOpenCampaigns(tabId: String, thbId: String?, campaigns: List<CampaignDataModel>) {
        performBlocking(database, false, true) { connection ->
            campaigns.forEach { insertAdapter.insert(connection, it) }
            collectionAdapter.insert(connection, CollectionDataModel("campaigns_$tabId", System.currentTimeMillis(), campaigns.map { it.identifier }))
        }
    }
}
