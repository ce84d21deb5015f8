/*
 * Runs one step of the address loading flow, picked by caseIndex, and casts its argument to the
 * type that step expects. Cases 0 to 2 are the map, success and error steps wired up in
 * AddressOverviewPresenter.loadAddresses.
 */
package app.account

import android.view.View
import app.base.handleError
import account.address2.AddressList
import de.fenrorel.lounge.ui.account.AddressOverviewFragment
import de.fenrorel.lounge.useraccount.data.AddressesResponse

// Steps of the address loading pipeline, chosen by caseIndex.
class AddressesCallback(
  val presenter: AddressOverviewPresenter,
  val caseIndex: Int,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      0 -> {
        // Throws ClassCastException for any other argument type. The mapper's result becomes the
        // next value in the stream.
        val response = p1 as AddressesResponse
        return presenter.addressMapper.convert(response)
      }

      1 -> {
        val addressList = p1 as AddressList
        val presenter = this.presenter
        (presenter.view as AddressOverviewFragment).setLoadingVisible(false)
        val fragment = presenter.view as AddressOverviewFragment
        val addresses = addressList.items
        // Shows the list and clears any earlier error before the items reach the adapter, so a
        // successful retry replaces the error state.
        fragment.binding.recyclerView.visibility = View.VISIBLE
        fragment.binding.errorView.hideError()
        fragment.addressOverviewAdapter.submitList(addresses)
        return Unit
      }

      2 -> {
        val throwable = p1 as Throwable
        val presenter = this.presenter
        (presenter.view as AddressOverviewFragment).setLoadingVisible(false)
        // The loader is hidden first, so it is not left showing while handleError runs.
        handleError(presenter, throwable)
        return Unit
      }

      3 -> {
        // Case 3 restarts the whole request, which turns the loader back on.
        presenter.loadAddresses()
        return Unit
      }

      else -> {
        // Any other index passes the throwable to the presenter's watchdog. A non-Throwable
        // argument throws ClassCastException.
        val throwable = p1 as Throwable
        presenter.watchdog.error(throwable)
        return Unit
      }
    }
  }
}
