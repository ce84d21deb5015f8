/*
 * Reads cached campaign lists from Room in two steps: it fetches the collection row for a tagged
 * key and passes it through the caller's validator, then uses that collection's items as
 * identifiers to load the campaign rows.
 */
package de.fenrorel.lounge.data.room.campaign

import de.fenrorel.lounge.data.SingleValidator
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.data.room.list.CollectionDataModel

import io.reactivex.Single

class LocalCampaignsDataSource(private val database: LoungeDatabase) {

    fun getOpenCampaigns(
        tag: String,
        validator: SingleValidator<CollectionDataModel>
    ): Single<List<CampaignDataModel>> {
        return database.archDatabase.collectionDao()
            .getOnce(getCampaignKey(tag))
            .compose(validator.validate())
            .flatMap { database.archDatabase.campaignDao().getOnce(it.items) }
    }

    /**
     * Follows the same path as getOpenCampaigns with the fixed tag "upcoming", so the collection
     * key becomes "campaigns_upcoming".
     */
    fun getUpcomingCampaigns(validator: SingleValidator<CollectionDataModel>): Single<List<CampaignDataModel>> {
        return database.archDatabase.collectionDao()
            .getOnce(getCampaignKey("upcoming"))
            .compose(validator.validate())
            .flatMap { database.archDatabase.campaignDao().getOnce(it.items) }
    }

    fun getCampaignKey(tag: String) = "campaigns_$tag"
}
