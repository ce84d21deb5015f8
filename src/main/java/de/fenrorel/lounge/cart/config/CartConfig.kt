/*
 * Cart feature settings read from JSON under the key "cart": whether cart cache refresh is on
 * (default false) and its refresh interval (default 60000).
 */
package de.fenrorel.lounge.cart.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class CartConfig(
    @Json(name = "get_cart_unreserved_cart_enabled") val isCartCacheRefreshEnabled: Boolean = false,
    @Json(name = "cart_cache_refresh_interval") val cartCacheRefreshInterval: Long = 60000,
) : FeatureConfig {
    companion object : AbstractConfigKey<CartConfig>(
        "cart",
        ::CartConfigJsonAdapter,
        ::CartConfig,
    )
}
