/*
 * Loads brand recommendations for the product detail carousel on the IO dispatcher, then shows
 * them grouped and tracks them as PDP_BRAND_RECO suggestions. LoadBrandRecos ignores the scope it
 * is launched in and calls the private loader. A failure other than cancellation goes to
 * handleError and skips setting and tracking items.
 */
package pdp.listeners

import carousel.toGroups
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.pdp.ui.PdpBrandRecoCarouselViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.parcel.sizes.BrandRecommendationsUiModel

private suspend fun PdpBrandRecoCarouselViewModel.loadBrandRecommendations(
    item: BrandRecommendationsUiModel,
) {
    val items = try {
        withContext(brandRecommendations.dispatchers.io) {
            // The tab's gender is passed as the recommendation gender, and this product's config
            // SKU is passed as the excluded SKU.
            brandRecommendations.load(
                productGender = item.productGender,
                recommendationGender = item.tabGender,
                source = ArticleSource.PDP_BRAND_RECO,
                brandCode = item.brandCode,
                excludedProductConfigSku = item.productConfigSku,
            )
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (throwable: Throwable) {
        handleError(throwable)
        return
    }
    setItems(items.toGroups())
    trackSuggestions(items, type = ArticleSource.PDP_BRAND_RECO)
}

/** The carousel's load as loadBrandRecoCarousel launches it in the view model's scope. */
internal class LoadBrandRecos(
    private val viewModel: PdpBrandRecoCarouselViewModel,
    private val item: BrandRecommendationsUiModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadBrandRecommendations(item)
}
