/*
 * Holds one loyalty benefit read from the JSON keys name, access_level and minimum_order_value;
 * any omitted key falls back to UNKNOWN, NONE or null.
 */
package de.fenrorel.lounge.customer.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LoyaltyBenefitResponse(
    @Json(name = "name")
    val kind: LoyaltyBenefitKind = LoyaltyBenefitKind.UNKNOWN,

    @Json(name = "access_level")
    val accessLevel: LoyaltyBenefitAccessLevel = LoyaltyBenefitAccessLevel.NONE,

    @Json(name = "minimum_order_value")
    val minimumOrderValue: Int? = null
)
