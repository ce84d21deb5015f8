/*
 * Returns a new CampaignVolumesConfig with constructor defaults on each call.
 */
package de.fenrorel.lounge.solnomex.featureconfig

object CampaignVolumesConfigDefaultFactory : () -> CampaignVolumesConfig {
    override fun invoke(): CampaignVolumesConfig = CampaignVolumesConfig()
}
