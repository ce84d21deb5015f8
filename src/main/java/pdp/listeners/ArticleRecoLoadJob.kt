/*
 * Loads article recommendations for the product detail carousel on the IO dispatcher, then shows
 * them grouped and tracks them as PDP_RECO suggestions. LoadArticleRecos is the suspend function
 * launched in a scope; it ignores that scope and calls the private loader. A failure other than
 * cancellation goes to handleError and returns before items are set or tracked.
 */
package pdp.listeners

import carousel.toGroups
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.pdp.ui.PdpArticleRecoCarouselViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.parcel.sizes.ArticleRecommendationsUiModel

private suspend fun PdpArticleRecoCarouselViewModel.loadArticleRecommendations(
    item: ArticleRecommendationsUiModel,
) {
    val items = try {
        withContext(articleRecommendations.dispatchers.io) {
            articleRecommendations.load(
                productGender = item.productGender,
                productConfigSku = item.productConfigSku,
            )
        }
    } catch (exception: CancellationException) {
        // Rethrown so that cancellation ends the coroutine instead of reaching handleError.
        throw exception
    } catch (throwable: Throwable) {
        handleError(throwable)
        return
    }
    setItems(items.toGroups())
    trackSuggestions(items, type = ArticleSource.PDP_RECO)
}

/** The carousel's load as loadArticleRecoCarousel launches it in the view model's scope. */
internal class LoadArticleRecos(
    private val viewModel: PdpArticleRecoCarouselViewModel,
    private val item: ArticleRecommendationsUiModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadArticleRecommendations(item)
}
