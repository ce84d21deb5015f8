/*
 * Callback for the order overview fragment, picked by caseIndex. Case 0 reloads orders with the
 * flag false and returns Unit. Any other index builds a DelegatingAdapter holding one
 * OrderDelegate that uses the fragment's price formatter.
 */
package app.account

import app.orders.OrderDelegate
import app.ui.adapter.AdapterDelegate
import app.ui.adapter.DelegatingAdapter
import de.fenrorel.lounge.ui.account.OrderOverviewFragment

class OrderOverviewProvider(
  val fragment: OrderOverviewFragment,
  val caseIndex: Int,
) : () -> Any {
  override fun invoke(): Any {
    val fragment = this.fragment
    when (caseIndex) {
      0 -> {
        fragment.viewModel.loadOrders(false)
        return Unit
      }

      else -> {
        val priceTextFormatter = fragment.priceTextFormatter
        return DelegatingAdapter.create(arrayOf<AdapterDelegate>(OrderDelegate(priceTextFormatter)), fragment)
      }
    }
  }
}
