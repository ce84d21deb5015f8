package app.recommendations

import Da.TimedCachingPolicy
import Mf.ApiCallContinuation
import Pd.ArticlesCarouselUiModel
import Pd.BaseProperties
import Qd.CategoryTab2
import Qd.LoyaltyCatalogSource
import Qd.TabInsertion
import de.fenrorel.lounge.solnomex.featureconfig.ArticleRecommendationsConfig
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import app.featureconfig.FeatureConfigService
import wh.DeviceConfig
import app.solnomex.RecommendationsSource

internal class BestDealsCarouselProvider(
    private val featureConfigService: FeatureConfigService,
    private val blockConfig: RecommendationsSource,
    private val clock: DeviceConfig,
) : LoyaltyCatalogSource {

    override suspend fun loadCatalog(category: CategoryTab2): List<TabInsertion> {
        // Only the main tab gets the carousel, and nothing is inserted while clock.enabled is set.
        if (!category.isMainTab || clock.enabled) return emptyList()

        val feature = featureConfigService.load(ArticleRecommendationsConfig)
        if (!feature.isBestDealsCarouselEnabled) return emptyList()

        // The fixed key means every tab load shares one cached result, reused as
        // TimedCachingPolicy allows.
        val request = blockConfig.cache.getOrFetch(
            "BIGGEST_DISCOUNTS_CAROUSEL_KEY",
            ApiCallContinuation(blockConfig),
            TimedCachingPolicy(),
        )

        // No articles means no insertion at all rather than an empty carousel.
        if (request.articles.isEmpty()) return emptyList()

        // The insertion position is read from the feature config each call, and the carousel goes
        // in as a one-block insertion there.
        val index = featureConfigService.load(ArticleRecommendationsConfig).bestDealsCarouselPosition
        val baseProperties = BaseProperties(blockType = SolnoMexBlockType.BEST_DEAL_CAROUSEL)
        val block = ArticlesCarouselUiModel(
            title = request.title,
            articles = request.articles,
            baseProperties = baseProperties,
        )
        val campaign = TabInsertion(index = index, blocks = listOf(block))
        return listOf(campaign)
    }
}
