package app.uistate

import de.fenrorel.lounge.recent.ui.RecentArticlesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow

internal class RecentArticlesCollector(
    private val model: RecentArticlesViewModel
) {

    /**
     * Suspends until the cart flow completes or the caller is cancelled, passing each cart
     * emission (the config SKUs reserved in the cart, repeats dropped) to the view model.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val navigator = model.navigator
        // flowOn moves only the upstream cart mapping onto the Computation dispatcher.
        // onReceiveCart still runs in the collector's context.
        navigator
            .cartService
            .observeCart()
            .asFlow()
            .map { cart -> cart.campaigns.flatMap { it.items }.map { it.configSku } }
            .distinctUntilChanged()
            .flowOn(navigator.dispatchers.default)
            .collect {
                model.onReceiveCart(it)
            }
    }

}
