/*
 * Defines the search feature settings decoded from JSON, where any key missing from the input
 * keeps the default given here. The enum lists the allowed feature_flag strings. The companion
 * hands the key "search", the generated adapter's constructor and ::SearchConfig to
 * AbstractConfigKey.
 */
package de.fenrorel.lounge.search.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class SearchConfig(
    @Json(name = "feature_flag") val featureFlag: SearchFeatureFlag = SearchFeatureFlag.DISABLED,
    @Json(name = "autocomplete_debounce_time") val autocompleteDebounceTime: Long = 500,
    @Json(name = "coming_tomorrow_carousel_enabled") val isComingTomorrowCarouselEnabled: Boolean = false,
    @Json(name = "history_enabled") val isHistoryEnabled: Boolean = true,
    @Json(name = "history_max_entries") val historyMaxEntries: Int = 5,
    @Json(name = "suggested_brands_enabled") val isSuggestedBrandsEnabled: Boolean = false,
    @Json(name = "suggested_brands_grid_items_limit") val suggestedBrandsGridItemsLimit: Int = 4,
    @Json(name = "title_images") val titleImages: List<String> = emptyList()
) : FeatureConfig {

    enum class SearchFeatureFlag {
        @Json(name = "disabled")
        DISABLED,

        @Json(name = "abTest")
        ABTEST,

        @Json(name = "forcedEnabled")
        FORCED_ENABLED;

        override fun toString(): String = when (this) {
            DISABLED -> "disabled"
            ABTEST -> "abTest"
            FORCED_ENABLED -> "forcedEnabled"
        }
    }

    /**
     * ::SearchConfig can serve as a no-argument factory because every constructor parameter has a
     * default.
     */
    companion object :
        AbstractConfigKey<SearchConfig>(
            "search",
            ::SearchConfigJsonAdapter,
            ::SearchConfig
        )
}
