package app.account

import app.order2.OrderOverviewWithFlagLoader
import app.order2.OrderSources

/**
 * A fresh load of the order overview over every period (no dates, the "all" filter that
 * OrderOverviewHandler kind 3 sets); the flag goes on to the loader.
 */
internal fun OrdersRefresh(presenter: OrderOverviewPresenter, isVariantEnabled: Boolean) =
    OrderOverviewWithFlagLoader(presenter.dataSource as OrderSources, null, null, isVariantEnabled)
