package pdp.listeners

import de.fenrorel.lounge.pdp.ui.PdpFilterBasedCarouselViewModel
import groups.GroupFactory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import app.pdp.experiments.PdpRecoParams
import app.parcel.sizes.FilterBasedRecommendationsUiModel

internal class FilterCarouselLoader(
    private val viewModel: PdpFilterBasedCarouselViewModel,
    private val params: FilterBasedRecommendationsUiModel
) {

    suspend fun load() {
        val articleListLoader = viewModel.filterBasedItems

        runCatching {
            val recoParams = PdpRecoParams(
                globalCampaignId = params.campaignId,
                parameters = params.filter.queryMap,
                productSku = params.productConfigSku,
                type = params.filter.type,
                productGender = params.productGender,
                articleListTypeGender = params.tabGender
            )
            // Articles load on the loader's own dispatcher. The callbacks below run back in the
            // caller's context.
            withContext(articleListLoader.quaternary.dispatcher) {
                articleListLoader.loadArticles(recoParams)
            }
        }
            .onSuccess { itemList ->
                viewModel.setItems(GroupFactory.groupItems(itemList))
                viewModel.trackSuggestions(itemList, params.filter.type)
            }
            .onFailure { error ->
                if (error is CancellationException) throw error
                viewModel.handleError(error)
            }
    }
}
