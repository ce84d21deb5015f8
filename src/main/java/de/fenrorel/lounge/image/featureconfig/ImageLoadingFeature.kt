/*
 * Exposes the WebP flag as ImageConfig, read once at construction; a service other than
 * ConfigoFeatureConfigService makes the cast throw.
 */
package de.fenrorel.lounge.image.featureconfig

import app.featureconfig.ConfigoFeatureConfigService
import app.featureconfig.FeatureConfigService
import app.image.ImageConfig

class ImageLoadingFeature(featureService: FeatureConfigService) : ImageConfig {

    override val isWebpEnabled =
        (featureService as ConfigoFeatureConfigService).loadFeatureConfig(ImageLoadingConfig).isWebpEnabled
}
