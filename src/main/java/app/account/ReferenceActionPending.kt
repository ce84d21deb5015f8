package app.account

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.cart.addtocart.CartPresenter
import app.order.LoadOrdersAction
import pdp.listeners.PdpPresenter
import app.dordalix.RefreshFitInfoAction
import app.tracking.analytics.AnalyticsEvent
import app.customer.sync.GaEvent
import de.fenrorel.lounge.filters.ui.CategoriesFilterViewModel
import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel
import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.account.AddressOverviewFragment

// The kinds of ReferenceAction: nothing in the tree constructs it (AddressViewHolder and ActionRunner only hold or
// cast one). Moved here unchanged; this file stays out of the build (build-excluded.txt), and a kind returns to
// ReferenceAction once a caller builds it.
class ReferenceActionPending(val receiver: Any?, val caseIndex: Int) {
  fun invoke() {
    // Any index other than 0 to 4 falls through to the categories case.
    when (caseIndex) {
            0 -> {
              (receiver as AddressOverviewFragment).reload(null)
            }

            1 -> {
              val viewModel = receiver as OrderOverviewViewModel
              viewModel.launchSafely(viewModel.viewModelScope, block = LoadOrdersAction(viewModel))
            }

            2 -> {
              val presenter = receiver as CartPresenter
              val state = presenter.viewState
              val cart = state.cart
              // With no cart the toggle is skipped and no new state is emitted.
              if (cart != null) {
                // The copied cart and state go out as a new value, so subscribers of viewStateSubject
                // see the flipped flag.
                val updatedCart = cart.copy(unavailableItemsExpanded = !cart.unavailableItemsExpanded)
                presenter.viewStateSubject.onNext(state.copy(cart = updatedCart))
              }
            }

            3 -> {
              val viewModel = receiver as MinoNiaFitInfoViewModel
              viewModel.launchSafely(viewModel.viewModelScope, block = { RefreshFitInfoAction(viewModel)() })
            }

            4 -> {
              val presenter = receiver as PdpPresenter
              val product = presenter.viewState.product
              // Both events carry the SKU, so without a product neither is posted.
              if (product != null) {
                val tracker = presenter.tracker
                val bundle = bundleOf("productSku" to product.sku, "component" to "product_sheet")
                val event = AnalyticsEvent(
                    "pdp_productSheet_shown|PDP|Product Sheet|Event - PDP - Product Sheet",
                    "app.screen.pdp", bundle)
                val trackingBus = tracker.trackingBus
                // The same product sheet impression is posted twice on one bus, first as an analytics
                // event and then as a GA event.
                trackingBus.post(event)
                trackingBus.post(GaEvent(ScreenNames.PDP, EventElement.PRODUCT_SHEET, product.sku))
              }
            }

            else -> {
              (receiver as CategoriesFilterViewModel).loadCategories(false)
            }
    }
  }
}
