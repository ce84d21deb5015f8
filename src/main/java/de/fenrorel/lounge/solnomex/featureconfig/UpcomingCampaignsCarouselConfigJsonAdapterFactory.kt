/*
 * Creates a new UpcomingCampaignsCarouselConfigJsonAdapter from the supplied Moshi each time,
 * usable as a function value.
 */
package de.fenrorel.lounge.solnomex.featureconfig

import com.squareup.moshi.Moshi

object UpcomingCampaignsCarouselConfigJsonAdapterFactory : (Moshi) -> UpcomingCampaignsCarouselConfigJsonAdapter {
    override fun invoke(moshi: Moshi): UpcomingCampaignsCarouselConfigJsonAdapter =
        UpcomingCampaignsCarouselConfigJsonAdapter(moshi)
}
