/*
 * Stores the first-order dialog flag through OrderSources on its io dispatcher and returns the
 * result.
 */
package app.account

import app.order2.OrderSources
import kotlinx.coroutines.withContext

class SetFlagJob(private val owner: OrderOverviewPresenter, private val flag: Boolean) {
    suspend operator fun invoke() = (owner.dataSource as OrderSources)
        .let { sources ->
            withContext(sources.dispatchers.io) { sources.setSeeFirstOrderDialog(flag) }
        }
}
