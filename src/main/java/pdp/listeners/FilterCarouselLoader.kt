/*
 * Loads filter-based recommendation items for a product page carousel and hands the result to the
 * carousel view model. FilterCarouselLoader.load builds request parameters from the UI model, runs
 * the view model's article loader on a dispatcher, and then either sets the grouped items and
 * tracks them or passes the error to the view model. LoadFilterBasedRecos is a suspend function
 * object that ignores its scope argument and runs a new loader on each call.
 */
package pdp.listeners

import de.fenrorel.lounge.pdp.ui.PdpFilterBasedCarouselViewModel
import carousel.toGroups
import dispatchers.DispatcherProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.pdp.experiments.PdpRecoParams
import app.parcel.sizes.FilterBasedRecommendationsUiModel

internal class FilterCarouselLoader(
    private val viewModel: PdpFilterBasedCarouselViewModel,
    private val params: FilterBasedRecommendationsUiModel
) {

    suspend fun load() {
        val articleListLoader = viewModel.filterBasedItems

        // runCatching also catches coroutine cancellation, so the failure branch rethrows it to
        // keep the coroutine cancellable; every other error goes to handleError.
        runCatching {
            val recoParams = PdpRecoParams(
                campaignId = params.campaignId,
                queryMap = params.filter.queryMap,
                productConfigSku = params.productConfigSku,
                type = params.filter.type,
                productGender = params.productGender,
                tabGender = params.tabGender
            )
            // The load runs on the dispatcher taken from articleListLoader.fourth, and the result
            // returns to the caller's context before the view model is updated.
            withContext((articleListLoader.fourth as DispatcherProvider).dispatcher) {
                articleListLoader.loadArticles(recoParams)
            }
        }
            .onSuccess { itemList ->
                viewModel.setItems(itemList.toGroups())
                // Items are set before tracking, so the carousel is updated even if tracking
                // throws.
                viewModel.trackSuggestions(itemList, params.filter.type)
            }
            .onFailure { error ->
                if (error is CancellationException) throw error
                viewModel.handleError(error)
            }
    }
}

/** The carousel's load as loadFilterBasedCarousel launches it in the view model's scope. */
internal class LoadFilterBasedRecos(
    private val viewModel: PdpFilterBasedCarouselViewModel,
    private val params: FilterBasedRecommendationsUiModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FilterCarouselLoader(viewModel, params).load()
}
