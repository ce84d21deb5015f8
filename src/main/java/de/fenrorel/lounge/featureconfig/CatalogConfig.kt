/*
 * Holds the catalog settings from the "catalog" config: two Int values and six Boolean flags, each
 * with a declared default that is used when its key is missing from the JSON. The companion object
 * is the config key, supplying the generated adapter and a default instance.
 */
package de.fenrorel.lounge.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.featureconfig.FeatureConfig as FilterNavigator

@JsonClass(generateAdapter = true)
data class CatalogConfig(
    @field:Json(name = "campaign_last_hour_threshold")
    val lastHoursThreshold: Int = 8,
    @field:Json(name = "backend_driven_pagination_enabled")
    val backendDrivenPaginationEnabled: Boolean = false,
    @field:Json(name = "dev_gpsr_mock_enabled")
    val devGpsrMockEnabled: Boolean = false,
    @field:Json(name = "recycleview_pool_enabled")
    val recycleViewPoolEnabled: Boolean = false,
    @field:Json(name = "exposed_filters_enabled")
    val isExposedFiltersEnabled: Boolean = false,
    @field:Json(name = "exposed_filters_parent_clickable")
    val isExposedFilterParentClickable: Boolean = false,
    @field:Json(name = "exposed_categories_second_line_level")
    val exposedFiltersSecondLineLevel: Int = 4,
    @field:Json(name = "compose_article_list_enabled")
    val isComposeArticleListEnabled: Boolean = false,
) : FilterNavigator {
    /**
     * In the default instance every flag is false, lastHoursThreshold is 8 and
     * exposedFiltersSecondLineLevel is 4.
     */
    companion object : AbstractConfigKey<CatalogConfig>(
        name = "catalog",
        valueAdapter = { moshi -> CatalogConfigJsonAdapter(moshi) },
        defaultValue = { CatalogConfig() }
    )
}
