/*
 * Holds three checkout flags parsed from the JSON keys in their @Json annotations, each false when
 * its key is absent; isDeviceSwitchEnabled is read from payment_sdk_enabled.
 */
package de.fenrorel.lounge.webview.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class CheckoutConfig(
    @Json(name = "payment_sdk_enabled") val isDeviceSwitchEnabled: Boolean = false,
    @Json(name = "paypal_force_custom_tabs_enabled") val isPaypalForceCustomTabsEnabled: Boolean = false,
    @Json(name = "paypal_device_switch_with_custom_tabs_enabled") val isPaypalDeviceSwitchWithCustomTabsEnabled: Boolean = false
) : FeatureConfig {
    /**
     * The companion itself is the "checkout" key, and it passes constructor references for the
     * adapter and the default rather than built objects.
     */
    companion object : AbstractConfigKey<CheckoutConfig>(
        name = "checkout",
        valueAdapter = ::CheckoutConfigJsonAdapter,
        defaultValue = ::CheckoutConfig
    )
}
