package de.fenrorel.lounge.ccf.data.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or stripping this sealed class and its members.
 */
@Keep
sealed class BlendedCrossCampaignFilterItemResponse(val type: String) {
    companion object {
        const val TYPE_BRAND = "brand"
        const val TYPE_SEE_ALL_BRANDS = "see_all_brands"
        const val TYPE_CATEGORY = "category"
        const val TYPE_UNKNOWN = "unknown"
    }
}
