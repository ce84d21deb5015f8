/*
 * Holds the customer contact details from the "contact_us" config: hotline, business hours and
 * email. Each is a nullable String, null when absent. The companion supplies the adapter and an
 * all-null default.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig as FilterNavigator

@JsonClass(generateAdapter = true)
data class ContactUsConfig(
    @field:Json(name = "hotline")
    val hotline: String? = null,
    @field:Json(name = "business_hours")
    val businessHours: String? = null,
    @field:Json(name = "email")
    val customerCareEmail: String? = null
) : FilterNavigator {
    companion object : AbstractConfigKey<ContactUsConfig>(
        name = "contact_us",
        valueAdapter = { moshi -> ContactUsConfigJsonAdapter(moshi) },
        defaultValue = { ContactUsConfig() }
    )
}
