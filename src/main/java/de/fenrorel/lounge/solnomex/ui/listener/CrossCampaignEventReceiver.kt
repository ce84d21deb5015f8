/*
 * Handles category filter clicks for a tab. canLoadTab accepts only CategoryFilterClickedEvent,
 * and loadCategoryTab passes that event's category id to fetchItem. fetchItem switches to the IO
 * dispatcher and runs CrossCampaignFilterHandler as the coroutine block, built from the id, the
 * model and this receiver.
 */
package de.fenrorel.lounge.solnomex.ui.listener

import abtesting.assignment.AbTestController
import app.cart.popup.PromiseTracker
import app.catalog4.CategoryFilterClickedEvent
import dispatchers.DispatcherProvider
import app.filter.coroutine.FilterRepository
import app.lounge.actions.CategoryTabController
import app.lounge.actions.CrossCampaignFilterHandler
import app.lounge.actions.ListenerBase
import de.fenrorel.lounge.catalog.ui.CatalogNavigatorImpl
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel
import kotlinx.coroutines.withContext

class CrossCampaignEventReceiver(
    val promiseTracker: PromiseTracker,
    val filterRepository: FilterRepository,
    internal val navigator: CatalogNavigatorImpl,
    private val dispatchers: DispatcherProvider,
    val abTestController: AbTestController,
) : CategoryTabController {

    override suspend fun loadCategoryTab(model: CategoryTabViewModel, event: ListenerBase) {
        when (event) {
            is CategoryFilterClickedEvent -> fetchItem(
                model = model,
                categoryId = event.categoryId,
            )
        }
    }

    override fun canLoadTab(event: ListenerBase): Boolean = event is CategoryFilterClickedEvent

    /**
     * Suspends until the handler finishes and returns its result, then resumes on the caller's
     * dispatcher.
     */
    suspend fun fetchItem(model: CategoryTabViewModel, categoryId: Int) =
        withContext(dispatchers.io, CrossCampaignFilterHandler(categoryId, model, this))
}
