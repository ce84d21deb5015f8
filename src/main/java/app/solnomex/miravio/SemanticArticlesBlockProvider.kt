/*
 * Supplies a semantic articles carousel for the main tab when the article recommendations config
 * enables it. The config is loaded once per provider instance and reused for both the enable check
 * and the position. The carousel response is read through the shared cache under one fixed key, so
 * every main tab sees the same cached response.
 */
package app.solnomex.miravio

import app.cache.TimedCachingPolicy
import app.campaign.ArticlesCarouselUiModel
import app.campaign.BaseProperties
import app.device.DeviceConfig
import app.featureconfig.FeatureConfigService
import de.fenrorel.lounge.solnomex.featureconfig.ArticleRecommendationsConfig
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import loyalty.catalog.domain.CategoryTab2
import loyalty.catalog.domain.LoyaltyCatalogSource
import loyalty.catalog.domain.TabInsertion

class SemanticArticlesBlockProvider(
    private val variantProvider: DeviceConfig,
    private val featureConfigService: FeatureConfigService,
    private val dataSource: app.multi.MultiTypeHolder
) : LoyaltyCatalogSource {
    /**
     * Loaded on first access and then kept for the life of this provider, so later config changes
     * are not picked up here.
     */
    private val articleRecommendationsConfig = lazy<ArticleRecommendationsConfig> {
        featureConfigService.loadFeatureConfig(ArticleRecommendationsConfig)
    }

    override suspend fun loadCatalog(categoryTab: CategoryTab2): List<TabInsertion> {
        // isMainTab is checked first, so the config is never loaded for other tabs.
        if (!categoryTab.isMainTab || !articleRecommendationsConfig.value.isSemanticArticlesCarouselEnabled) {
            return emptyList()
        }
        // An empty article list counts as no carousel, and nothing is inserted.
        val response = this.dataSource.cacheProvider
            .getOrFetch(
                "SEMANTIC_ARTICLE_CAROUSEL_KEY",
                { dataSource.loadSemanticArticlesCarousel(17) },
                TimedCachingPolicy()
            )
            .takeIf { it.articles.isNotEmpty() } ?: return emptyList()

        // The position comes from the config and depends on the current orientation at load time.
        val position =
            when (variantProvider.isPortrait()) {
                true -> {
                    articleRecommendationsConfig.value.semanticArticlesCarouselPortraitPosition
                }

                false -> {
                    articleRecommendationsConfig.value.semanticArticlesCarouselLandscapePosition
                }
            }
        // articlesCount falls back to 0 when the response has no totalCount.
        return listOf(
            TabInsertion(
                position = position,
                models = listOf(
                    ArticlesCarouselUiModel(
                        title = response.title,
                        articles = response.articles,
                        isSeeAllEnabled = true,
                        articlesCount = response.totalCount ?: 0,
                        carouselTopicId = response.carouselTopicId,
                        properties = BaseProperties(blockType = SolnoMexBlockType.SEMANTIC_ARTICLES_CAROUSEL)
                    )
                )
            )
        )
    }
}
