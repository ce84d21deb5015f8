package de.fenrorel.lounge.ccf.data.model

import androidx.annotation.Keep

/**
 * Being sealed, all subclasses must live in this module and package. Each one fixes its type
 * string through this constructor.
 */
@Keep
sealed class CrossCampaignTabElementResponse(
    val type: String,
) {
    companion object {
        const val TYPE_CATEGORY = "category"

        const val TYPE_UNKNOWN = "unknown"
    }
}
