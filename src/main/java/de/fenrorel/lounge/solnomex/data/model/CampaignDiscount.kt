package de.fenrorel.lounge.solnomex.data.model

import androidx.annotation.Keep
import pe.p_2
import pe.u_2

/**
 * isSpecial is required and non-null; only maxDiscount may be null.
 */
@Keep
@u_2(generateAdapter = true)
data class CampaignDiscount(@p_2(name = "is_special") val isSpecial: Boolean, @p_2(name = "max_discount") val maxDiscount: Int?)
