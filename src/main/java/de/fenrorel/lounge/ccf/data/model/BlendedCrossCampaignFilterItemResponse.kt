package de.fenrorel.lounge.ccf.data.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or stripping this class and its members. Abstract
 * rather than sealed, as its subclasses are Java classes.
 */
@Keep
abstract class BlendedCrossCampaignFilterItemResponse(val type: String) {
    companion object {
        const val TYPE_BRAND = "brand"
        const val TYPE_SEE_ALL_BRANDS = "see_all_brands"
        const val TYPE_CATEGORY = "category"
        const val TYPE_UNKNOWN = "unknown"
    }
}
