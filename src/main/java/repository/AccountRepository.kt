package repository

import app.account.UserAccountOverviewUiModel
import app.account.ui.AccountSummaryLoader
import app.cart.addtocart.SkuLabelFormatter
import app.helpers.AppComponentHolder
import app.helpers.DataHolder
import app.order2.OrderBundlingFetcher
import de.fenrorel.lounge.authentication.data.TokenStorage
import dispatchers.DispatcherProvider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The account overview's sources: the greeting (componentHolder: dispatchers, customer profile,
 * texts), the loyalty tier (dataHolder: profile storage, loyalty config), the loyalty menu entry
 * (navigator: loyalty config, profile storage), the order bundling window and the soft-user flag.
 */
class AccountRepository(
    val dispatchers: DispatcherProvider,
    val componentHolder: AppComponentHolder,
    val dataHolder: DataHolder,
    val skuLabelFormatter: SkuLabelFormatter,
    val navigator: DataHolder,
    val orderBundlingFetcher: OrderBundlingFetcher,
    val tokenStorage: TokenStorage,
) {
    suspend fun getUserAccountOverview(): UserAccountOverviewUiModel =
        withContext(dispatchers.io) { coroutineScope { AccountSummaryLoader(this@AccountRepository).load(this) } }
}
