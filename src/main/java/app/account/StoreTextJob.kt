/*
 * Loads the first-order dialog text for a channel through OrderSources on its io dispatcher.
 */
package app.account

import app.order2.OrderSources
import kotlinx.coroutines.withContext

class StoreTextJob(private val owner: OrderOverviewPresenter, private val channel: String) {
    suspend operator fun invoke() = (owner.repository as OrderSources)
        .let { sources ->
            withContext(sources.dispatchers.io) { sources.firstOrderDialogText(channel) }
        }
}
