package de.fenrorel.lounge.ccf.data.model

import androidx.annotation.Keep

/**
 * Each subclass fixes its type string through this constructor. Abstract rather than sealed, as
 * the unknown element's class (CrossCampaignTabUnknownElementResponse) is a Java class.
 */
@Keep
abstract class CrossCampaignTabElementResponse(
    val type: String,
) {
    companion object {
        const val TYPE_CATEGORY = "category"

        const val TYPE_UNKNOWN = "unknown"
    }
}
