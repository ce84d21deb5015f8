/*
 * Supplies at most one best-deals carousel to the loyalty catalog as a tab insertion. Nothing is
 * returned unless the tab is the main one, the device is not a tablet, the feature is enabled and
 * the recommendations have articles. Otherwise their title and articles are wrapped in one
 * carousel block at the configured position.
 */
package app.recommendations

import app.cache.TimedCachingPolicy
import app.catalog.uimodel.RecommendedArticlesCarouselUiModel
import app.recentsearch.ApiCallContinuation
import app.campaign.ArticlesCarouselUiModel
import app.campaign.BaseProperties
import loyalty.catalog.domain.CategoryTab2
import loyalty.catalog.domain.LoyaltyCatalogSource
import loyalty.catalog.domain.TabInsertion
import de.fenrorel.lounge.solnomex.featureconfig.ArticleRecommendationsConfig
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import app.featureconfig.FeatureConfigService
import app.device.DeviceConfig
import app.solnomex.RecommendationsSource

internal class BestDealsCarouselProvider(
    private val featureConfigService: FeatureConfigService,
    private val blockConfig: RecommendationsSource,
    private val clock: DeviceConfig,
) : LoyaltyCatalogSource {

    override suspend fun loadCatalog(category: CategoryTab2): List<TabInsertion> {
        // Only the main tab gets the carousel, and tablets get none.
        if (!category.isMainTab || clock.isTablet) return emptyList()

        val feature = featureConfigService.loadFeatureConfig(ArticleRecommendationsConfig)
        if (!feature.isBestDealsCarouselEnabled) return emptyList()

        // The fetch lambda runs ApiCallContinuation with 6 and casts its result to
        // RecommendedArticlesCarouselUiModel. A result of any other type throws
        // ClassCastException.
        val request = blockConfig.cache.getOrFetch(
            "BIGGEST_DISCOUNTS_CAROUSEL_KEY",
            { ApiCallContinuation(6, blockConfig).run() as RecommendedArticlesCarouselUiModel },
            TimedCachingPolicy(),
        )

        if (request.articles.isEmpty()) return emptyList()

        // The feature config is loaded a second time here only to read the position at which the
        // carousel is inserted.
        val index = featureConfigService.loadFeatureConfig(ArticleRecommendationsConfig).bestDealsCarouselPosition
        val baseProperties = BaseProperties(blockType = SolnoMexBlockType.BEST_DEAL_CAROUSEL)
        val block = ArticlesCarouselUiModel(
            title = request.title,
            articles = request.articles,
            properties = baseProperties,
        )
        val campaign = TabInsertion(position = index, models = listOf(block))
        return listOf(campaign)
    }
}
