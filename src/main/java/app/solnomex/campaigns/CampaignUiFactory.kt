/*
 * Holds resource text, the SharedHelper, feature config and an image resolver for campaign UI.
 */
package app.solnomex.campaigns

import app.common.SharedHelper
import app.featureconfig.FeatureConfigService
import app.image.ImageUrlResolver
import app.resources2.ResourceText
import de.fenrorel.lounge.solnomex.featureconfig.CampaignVolumesConfig

class CampaignUiFactory(
    val resourceProvider: ResourceText,
    private val headerFactory: SharedHelper,
    private val featureConfigService: FeatureConfigService,
    val dataSource: ImageUrlResolver,
) {
    /**
     * lazy defers loadFeatureConfig until the first access and keeps that one result afterwards.
     */
    private val deferredDependency = lazy {
        featureConfigService.loadFeatureConfig(CampaignVolumesConfig)
    }
}
