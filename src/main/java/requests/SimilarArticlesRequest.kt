package requests

import app.cart.addtocart.DataHolder
import app.catalog.uimodel.RecommendedArticlesCarouselUiModel
import app.source.CustomerTrackingSource
import de.fenrorel.lounge.customer.data.UserGender
import de.fenrorel.lounge.pdp.data.PdpCarouselsDataSource
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * The similar-articles carousel's load (SimilarArticlesLoadCoroutine runs it): the carousel of the repository's data source
 * (the holder's first), its articles as catalog rows through the holder's article source (its second). A carousel without
 * articles gives null.
 */
internal class SimilarArticlesRequest(
    private val repository: DataHolder,
    private val sku: String,
    private val categoryId: String?,
    private val gender: UserGender?,
) : suspend (CoroutineScope) -> RecommendedArticlesCarouselUiModel? {

    override suspend fun invoke(scope: CoroutineScope): RecommendedArticlesCarouselUiModel? {
        val response = (repository.first as PdpCarouselsDataSource).getSimilarArticlesCarousel(sku, categoryId.orEmpty(), gender)
        val articles = response.articles?.takeIf { it.isNotEmpty() } ?: return null
        val rows = (repository.second as CustomerTrackingSource).articleMapper.convertArticles(articles, false, false, false, false)
        return RecommendedArticlesCarouselUiModel(response.title.orEmpty(), rows.toImmutableList())
    }
}
