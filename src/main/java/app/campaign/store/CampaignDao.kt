package app.campaign.store

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RoomDatabase
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import io.reactivex.rxjava3.core.Single

@Dao
abstract class CampaignDao(protected val database: RoomDatabase) {

    /**
     * Room expands the list into one placeholder per identifier. An empty list matches no
     * campaigns.
     */
    @Query("SELECT * FROM campaigns WHERE identifier IN (:identifiers)")
    abstract fun queryCampaignsByIdentifiers(identifiers: List<String>): Single<List<CampaignDataModel>>

    @Query("DELETE FROM campaigns")
    abstract fun clearCampaigns()
}
