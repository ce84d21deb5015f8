/*
 * Describes the "image_loading" feature config: one WebP flag read from "webp_images_enabled" that
 * defaults to false. Its companion supplies the key, the JSON adapter and the default instance.
 */
package de.fenrorel.lounge.image.featureconfig

import app.featureconfig.FeatureConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey

@JsonClass(generateAdapter = true)
class ImageLoadingConfig(
    @Json(name = "webp_images_enabled")
    val isWebpEnabled: Boolean = false,
) : FeatureConfig {

    companion object : AbstractConfigKey<ImageLoadingConfig>(
        name = "image_loading",
        valueAdapter = ::ImageLoadingConfigJsonAdapter,
        defaultValue = ::ImageLoadingConfig
    )
}
