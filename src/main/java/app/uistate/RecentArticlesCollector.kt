package app.uistate

import app.recent.data.MappedFlow
import app.support2.AppHelpers
import de.fenrorel.lounge.recent.ui.RecentArticlesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import nj.g0_2

internal class RecentArticlesCollector(
    private val model: RecentArticlesViewModel
) {

    /**
     * Suspends until the cart flow completes or the caller is cancelled, passing each cart
     * emission to the view model.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val navigator = model.navigator
        // flowOn moves only the upstream cart mapping onto the Computation dispatcher.
        // onReceiveCart still runs in the collector's context.
        g0_2.m(
            MappedFlow(
                AppHelpers.asFlow(
                    navigator
                        .cartService
                        .observeCart()
                ),
                0
            )
        )
            .flowOn(navigator.dispatchers.Computation)
            .collect {
                model.onReceiveCart(it)
            }
    }

}
