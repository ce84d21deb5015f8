package app.campaign.store

import app.cleanup.DataCleaner
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import io.reactivex.rxjava3.core.Single

/**
 * Class retrieving campaigns from storage.
 *
 * @param database Access to the Room database.
 * @param watchdog Reports failures while loading campaigns.
 */
class CampaignStore(
    private val database: LoungeDatabase,
    private val watchdog: Watchdog
) : DataCleaner {

    /**
     * Clear all campaigns stored in database.
     */
    override suspend fun clearCampaigns() {
        // Deletes every row in the campaigns table. Stored collection batches are not touched by
        // this call.
        database.campaignDao().clearCampaigns()
    }

    /**
     * Query all campaigns from storage for the provided tag id.
     */
    fun observeCampaigns(tag: String): Single<List<CampaignDataModel>> =
        database.collectionDao().observeCollection("campaigns_$tag")
            .doOnError { throwable: Throwable ->
                watchdog.error("Loading open campaigns from database failed", throwable)
            }
            .flatMap { collection ->
                database.campaignDao().queryCampaignsByIdentifiers(collection.items)
            }
}
