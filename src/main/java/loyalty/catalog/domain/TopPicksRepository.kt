package loyalty.catalog.domain

import C4.d_2
import Hi.q_2
import app.campaign.CarouselArticleUiModel
import app.campaign.SeeAllArticleUiModel
import app.campaign.TopPicksBlockUiModel
import dispatchers.DispatcherProvider
import app.featureconfig.ConfigoFeatureConfigService
import app.featureconfig.FeatureConfigService
import app.internal.SharedTaskHolder
import app.solnomex.campaigns.AndroidResourceHolder
import app.support2.AppHelpers
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.solnomex.config.TopPicksConfig
import de.fenrorel.lounge.solnomex.ui.model.CarouselItemType
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TopPicksRepository(
    private val api: SharedTaskHolder,
    private val topPicksStore: AndroidResourceHolder,
    private val featureService: FeatureConfigService,
    private val dispatchers: DispatcherProvider,
) : LoyaltyCatalogSource {
    /**
     * Network and config work runs on the IO dispatcher.
     */
    override suspend fun loadCatalog(catalogTab: CategoryTab2): List<CategoryTabInsertion> = withContext(dispatchers.io) {
        // Top picks appear only on the main tab; other tabs get no blocks.
        if (!catalogTab.isMainTab) return@withContext emptyList()
        // The fetch is started before reading config so both proceed together.
        val articlesAsync = async { fetchArticles() }
        val position = ((featureService as ConfigoFeatureConfigService)
            .getConfig(TopPicksConfig.Companion) as TopPicksConfig).position
        val articles = articlesAsync.await()
        // No articles means no block at all, not an empty carousel.
        if (articles.isEmpty()) return@withContext emptyList()

        val title = topPicksStore.resourceProvider.getString2(2131952342)
        val carouselItems = AppHelpers.fetchList(topPicksStore.resourceHolder, q_2.g0(articles)).map { article ->
            CarouselArticleUiModel(CarouselItemType.TP4U_ARTICLE.ordinal, article)
        }
        val seeAllItems = q_2.E0(1, articles).map { article ->
            SeeAllArticleUiModel(
                imageUrl = q_2.m0(topPicksStore.resourceHolder.getImages(article).map { it.url }) as String?,
                seeAllText = topPicksStore.resourceProvider.getFormattedString(
                    2131952341,
                    70,
                ),
            )
        }
        val items = d_2.y(q_2.w0(seeAllItems, carouselItems))
        // Always exactly one block, placed at the position taken from the feature config.
        listOf(
            CategoryTabInsertion(
                position = position,
                models = listOf(
                    TopPicksBlockUiModel(
                        title = title,
                        items = items,
                        seeAllText = topPicksStore.resourceProvider.getFormattedString(
                            2131952339,
                            70,
                        ),
                    ),
                ),
            ),
        )
    }

    /**
     * Any failure while loading is turned into an empty list, so the block is hidden instead of
     * failing the whole catalog.
     */
    private suspend fun fetchArticles(): List<ArticleResponse> = runCatching {
        api.loadTopPicks()
    }.getOrDefault(emptyList())
}
