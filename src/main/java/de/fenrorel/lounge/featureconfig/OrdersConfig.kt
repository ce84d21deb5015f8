/*
 * Holds the orders feature settings: four flags that are off by default, and a free-returns day
 * count that is 31 when free_returns_day is absent. Each field is read from the JSON key named in
 * its annotation. The companion registers the type under the key orders.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class OrdersConfig(
    @Json(name = "order_delay_message_enabled") val isDelayMessageEnabled: Boolean = false,
    @Json(name = "pco_order_footer_enabled") val isPCOFooterEnabled: Boolean = false,
    @Json(name = "free_returns_day") val freeReturnDays: Int = 31,
    @Json(name = "order_bundling_m2_enabled") val isOrderBundlingM2Enabled: Boolean = false,
    @Json(name = "submit_a_claim_button_enabled") val isSubmitClaimEnabled: Boolean = false,
): FeatureConfig {
    companion object : AbstractConfigKey<OrdersConfig>(
        "orders", 
        ::OrdersConfigJsonAdapter, 
        ::OrdersConfig
    )
}
