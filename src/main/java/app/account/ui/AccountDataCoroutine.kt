/*
 * Fetches the order bundling status on the fetcher's io context by running BundlingStatusFunction
 * over that fetcher, passing on a null result as is.
 */
package app.account.ui

import repository.AccountRepository
import app.order2.BundlingStatusFunction
import de.fenrorel.lounge.order.data.model.OrderBundlingStatus
import kotlinx.coroutines.withContext

class AccountDataCoroutine(private val dependencies: AccountRepository) {

    suspend fun run(): OrderBundlingStatus? {
        val getBundlingStatus = dependencies.orderBundlingFetcher
        val common = getBundlingStatus.analytics
        return withContext(common.io, BundlingStatusFunction(getBundlingStatus))
    }
}
