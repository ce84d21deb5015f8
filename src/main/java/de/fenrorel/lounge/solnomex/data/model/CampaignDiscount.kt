package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json as p_2
import com.squareup.moshi.JsonClass as u_2

/**
 * isSpecial is required and non-null; only maxDiscount may be null.
 */
@Keep
@u_2(generateAdapter = true)
data class CampaignDiscount(@p_2(name = "is_special") val isSpecial: Boolean, @p_2(name = "max_discount") val maxDiscount: Int?)
