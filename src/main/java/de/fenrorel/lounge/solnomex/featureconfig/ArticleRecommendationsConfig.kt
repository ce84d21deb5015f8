/*
 * Declares the feature config that switches the best-deals and semantic-articles carousels on or
 * off and sets their positions. Moshi codegen reads and writes it under the snake_case names in
 * the Json annotations. Each property has a Kotlin default, so a key missing from the JSON keeps
 * that default, for example position 10 for best deals.
 */
package de.fenrorel.lounge.solnomex.featureconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.fenrorel.lounge.featureconfig.AbstractConfigKey
import app.featureconfig.FeatureConfig

@JsonClass(generateAdapter = true)
data class ArticleRecommendationsConfig(
    @Json(name = "best_deals_enabled")
    val isBestDealsCarouselEnabled: Boolean = false,

    @Json(name = "best_deals_position")
    val bestDealsCarouselPosition: Int = 10,

    @Json(name = "semantic_articles_carousel_enabled")
    val isSemanticArticlesCarouselEnabled: Boolean = false,

    @Json(name = "semantic_articles_carousel_portrait_position")
    val semanticArticlesCarouselPortraitPosition: Int = 0,

    @Json(name = "semantic_articles_carousel_landscape_position")
    val semanticArticlesCarouselLandscapePosition: Int = 0,
) : FeatureConfig {
    /**
     * The companion acts as the lookup key, passing AbstractConfigKey the name
     * article_recommendations plus an adapter factory and a default-value factory.
     */
    companion object : AbstractConfigKey<ArticleRecommendationsConfig>(
        name = "article_recommendations",
        valueAdapter = ArticleRecommendationsConfigAdapterFactory,
        defaultValue = ArticleRecommendationsConfigDefaultFactory,
    )
}
