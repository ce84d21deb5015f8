/*
 * Builds the top-picks carousel insertion, for the main tab only. loadCatalog runs on the io
 * dispatcher and fetches articles while it reads the configured position. It turns all but the
 * last article into carousel items and the last into a see-all card, then wraps them in one block
 * at that position.
 */
package loyalty.catalog.domain

import app.campaign.CarouselArticleUiModel
import app.campaign.SeeAllArticleUiModel
import app.campaign.TopPicksBlockUiModel
import dispatchers.DispatcherProvider
import app.featureconfig.FeatureConfigService
import app.internal.SharedTaskHolder
import app.solnomex.campaigns.AndroidResourceHolder
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.solnomex.config.TopPicksConfig
import de.fenrorel.lounge.solnomex.ui.model.CarouselItemType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TopPicksRepository(
    private val api: SharedTaskHolder,
    private val topPicksStore: AndroidResourceHolder,
    private val featureService: FeatureConfigService,
    private val dispatchers: DispatcherProvider,
) : LoyaltyCatalogSource {
    override suspend fun loadCatalog(catalogTab: CategoryTab2): List<CategoryTabInsertion> = withContext(dispatchers.io) {
        if (!catalogTab.isMainTab) return@withContext emptyList()
        // Started before the config read so the fetch overlaps it; awaited only once the position
        // is known.
        val articlesAsync = async { fetchArticles() }
        val position = featureService.getConfig(TopPicksConfig.Companion).position
        val articles = articlesAsync.await()
        // No articles, including after a failed fetch, means no insertion at all rather than an
        // empty block.
        if (articles.isEmpty()) return@withContext emptyList()

        val title = topPicksStore.androidResourceProvider.getString(2131952342)
        // The last article is not shown: its image is the see-all card's, which ends the carousel.
        val carouselItems = topPicksStore.resourceHolder.convertArticles(articles.dropLast(1), false, false, false, false).map { article ->
            CarouselArticleUiModel(article, CarouselItemType.TP4U_ARTICLE.ordinal)
        }
        // takeLast(1) yields at most one see-all card. With five articles the carousel holds four
        // items plus this card; with one article only this card remains. Its image is the first
        // built image URL, or null if there is none.
        val seeAllItems = articles.takeLast(1).map { article ->
            SeeAllArticleUiModel(
                image = topPicksStore.resourceHolder.buildImages(article).map { it.url }.firstOrNull(),
                buttonText = topPicksStore.androidResourceProvider.getFormattedString(
                    2131952341,
                    70,
                ),
            )
        }
        // Carousel items come first, so the see-all card is always the last item.
        val items = (carouselItems + seeAllItems).toImmutableList()
        listOf(
            CategoryTabInsertion(
                position = position,
                models = listOf(
                    TopPicksBlockUiModel(
                        title = title,
                        carouselItems = items,
                        seeAllAccessibilityLabel = topPicksStore.androidResourceProvider.getFormattedString(
                            2131952339,
                            70,
                        ),
                    ),
                ),
            ),
        )
    }

    /**
     * Any exception from loading is caught and turned into an empty list, which loadCatalog treats
     * as nothing to show.
     */
    private suspend fun fetchArticles(): List<ArticleResponse> = runCatching {
        api.loadTopPicks()
    }.getOrDefault(emptyList())
}
