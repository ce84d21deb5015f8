/*
 * Loads the customer's addresses from the customer API and shows them in the address overview
 * fragment, with AddressesCallback supplying the map, success and error steps by case index.
 * loadAddresses turns on the loading indicator, builds the request from the environment's customer
 * URL and stored sales channel, and subscribes. detachView disposes any held subscription before
 * the base presenter detaches.
 */
package app.account

import app.coroutines3.AppDomainPreferences
import app.ui.base.BasePresenter
import app.helpers.AppRepository as Environment
import app.subscription.SubscriptionFactory as EventBus
import account.address.AddressConverter as AddressMapper
import de.fenrorel.lounge.customer.data.tracing.CustomerTraceOp
import de.fenrorel.lounge.ui.account.AddressOverviewFragment
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

class AddressOverviewPresenter(
  val eventBus: EventBus,
  val environment: Environment,
  val addressMapper: AddressMapper,
) : BasePresenter() {
  var addressesDisposable: AtomicReference<Disposable>? = null

  override fun detachView() {
    val disposable = addressesDisposable
    if (disposable != null) {
      DisposableHelper.dispose(disposable)
    }
    super.detachView()
  }

  /**
   * Requests the customer's addresses and shows them in the fragment.
   */
  fun loadAddresses() {
    (view as AddressOverviewFragment).setLoadingVisible(true)
    val environment = this.environment
    val api = environment.customerApi()
    val url = environment.customerUrl() + "/addresses"
    // If no domain is stored, the sales channel argument below becomes the text "null", because
    // toString is called on the null value.
    val domain = (environment.third as AppDomainPreferences).getAppDomain()
    val request = api.getAddresses(url, domain?.salesChannel.toString(), CustomerTraceOp.GET_ADDRESSES)
    // Case 0 converts the response to an AddressList inside the stream, case 1 receives that list
    // on success, and case 2 receives the error.
    subscribeSingle(request.map { AddressesCallback(this, 0)(it) }, { AddressesCallback(this, 1)(it) }, { AddressesCallback(this, 2)(it) })
  }
}
