/*
 * Returns a new UpcomingCampaignsCarouselConfig with constructor defaults on each call.
 */
package de.fenrorel.lounge.solnomex.featureconfig

object UpcomingCampaignsCarouselConfigDefaultFactory : () -> UpcomingCampaignsCarouselConfig {
    override fun invoke(): UpcomingCampaignsCarouselConfig = UpcomingCampaignsCarouselConfig()
}
