/*
 * Holds four flags that default to false and a day count that defaults to 31, each mapped to its
 * JSON name. The companion ties them to the name "orders", to OrderConfigJsonAdapter and to the
 * OrderConfig constructor.
 */
package de.fenrorel.lounge.order.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class OrderConfig(
    @Json(name = "order_delay_message_enabled") val isDelayMessageEnabled: Boolean = false,
    @Json(name = "pco_order_footer_enabled") val isPCOFooterEnabled: Boolean = false,
    @Json(name = "free_returns_day") val freeReturnDays: Int = 31,
    @Json(name = "order_bundling_m2_enabled") val isOrderBundlingM2Enabled: Boolean = false,
    @Json(name = "submit_a_claim_button_enabled") val isSubmitClaimEnabled: Boolean = false
) : FeatureConfig {
    companion object : AbstractConfigKey<OrderConfig>(
        "orders",
        ::OrderConfigJsonAdapter,
        ::OrderConfig
    )
}
