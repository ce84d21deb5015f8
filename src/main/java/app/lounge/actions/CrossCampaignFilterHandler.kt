/*
 * Builds a filter that selects one category id, then loads filters and the backwards-navigation
 * experiment flag concurrently in the given scope. On success it clears loading, tracks the filter
 * for delivery steps 1 and 2, and binds a VideoSetupAction carrying the loaded filter and flag as
 * the tab callback. On failure the throwable goes to the view model. The handler is itself a
 * suspend function of the scope, so callers invoke it like a lambda.
 */
package app.lounge.actions

import app.customer.sync.GaEvent2
import app.textfield.VideoSetupAction
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import de.fenrorel.lounge.solnomex.ui.listener.CrossCampaignEventReceiver
import de.fenrorel.lounge.tracking.ga.EventContext
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import filter.ui.model.CategoryFilterUiModel
import filter.ui.model.FilterUiModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.ui.support.LoungeUiUtils

class CrossCampaignFilterHandler(
    private val categoryId: Int,
    private val viewModel: CategoryTabViewModel,
    private val receiver: CrossCampaignEventReceiver
) : suspend (CoroutineScope) -> Unit {
    /**
     * The category id is sent as its string form, so id 12 becomes the selection "12".
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val filterUiModel = FilterUiModel2(
            categoryFilter = CategoryFilterUiModel(
                categoriesSelection = setOf(categoryId.toString()),
            )
        )

        // Loading is cleared only on success. On failure, only onError runs.
        viewModel.setLoading(true)

        // Awaiting inside runCatching means an exception from either load is routed to onFailure
        // instead of propagating from this call.
        val result = runCatching {
            // Both loads are started before either is awaited, so they run at the same time in the
            // caller's scope.
            val filtersDeferred = coroutineScope.async {
                CrossCampaignFilterLoader(receiver, filterUiModel).invoke()
            }

            val enhancedBackwardsNavigationDeferred = coroutineScope.async {
                BackwardsNavigationExperimentFetcher(receiver).invoke()
            }

            // The pair lets onSuccess destructure the results as filter model and experiment flag.
            filtersDeferred.await() to enhancedBackwardsNavigationDeferred.await()
        }

        result.fold(
            onSuccess = { (filterModel, enhancedBackwardsNavigation) ->
                viewModel.setLoading(false)

                val promiseTracker = receiver.promiseTracker
                val categoryFilter = filterModel.categoryFilter
                if (categoryFilter != null) {
                    // getDeliveryStep is called as an extension available only inside the promise
                    // tracker's scope, which is why the call is wrapped in with.
                    val deliveryStep = with(promiseTracker) { categoryFilter.getDeliveryStep() }

                    // Only steps 1 and 2 map to an event string. Any other value, null included,
                    // gives null, and tracking is skipped.
                    val event = when (deliveryStep) {
                        1 -> "crossCampaignFilter_lvl1_click|Cross Campaign Filter|lvl1|Tag_GA_crossCampaignFilters"
                        2 -> "crossCampaignFilter_lvl2_click|Cross Campaign Filter|lvl2|Tag_GA_crossCampaignFilters"
                        else -> null
                    }

                    // When a step matched, the filter values are tracked first, then a GA event
                    // with the same step and a promise summary of the filter.
                    event?.also {
                        promiseTracker.trackFilterValues(it, categoryFilter)
                        val ga = GaEvent2(
                            screen = ScreenNames.SOLNOMEX,
                            EventElement.CATEGORY_FILTER,
                            EventContext.CROSS_CAMPAIGN_FILTER,
                            deliveryStep!!, // we already check that it is not null above
                            filtersValue = promiseTracker.buildPromiseSummary(categoryFilter)
                        )

                        // The GA event is sent on the tracker's own bus, separately from
                        // trackFilterValues.
                        promiseTracker.trackingBus.track(ga)
                    }
                }
                LoungeUiUtils.bindTabCallback(viewModel, VideoSetupAction(
                    receiver = receiver,
                    filter = filterModel,
                    viewModel = viewModel,
                    enhancedBackwardsNavigation = enhancedBackwardsNavigation
                ))
            },
            onFailure = { throwable ->
                viewModel.onError(throwable)
            }
        )
    }
}
