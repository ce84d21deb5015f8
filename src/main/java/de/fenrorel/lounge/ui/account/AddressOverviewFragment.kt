/*
 * Shows the saved addresses in a RecyclerView with an add entry. Both the add entry and the
 * address rows lead to openCreateEditFragment, which dispatches GTM and GA tracking and then opens
 * CreateEditAddressFragment with the chosen details, or with none. The presenter is attached in
 * onStart and detached in onStop. While attached, it subscribes to its event bus, loads addresses
 * and reports a screen view, so the list is reloaded each time the fragment starts again. Errors
 * hide the list and show an error view whose retry button calls loadAddresses again.
 */
package de.fenrorel.lounge.ui.account

import app.multiadapter.InjectorCompanion
import app.account.AddressOverviewPresenter
import addresses.AddressOverviewView
import app.account.AddressesCallback
import app.account.AddressesOverviewBinder
import app.ui.address.AddAddressItem
import app.ui.address.AddressViewHolderFactory
import account.address2.AddressDetailsUiModel
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.events.SingletonSentinel
import dagger.hilt.android.AndroidEntryPoint
import databinding.AddressesOverviewFragmentBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.ga.ShippingTier
import de.fenrorel.lounge.ui.account.model.AddressType
import de.fenrorel.lounge.ui.base.ToolbarController
import app.customer.sync.GaEvent
import app.customer.sync.ScreenViewEvent
import app.tracking5.GtmBundleEvent
import javax.inject.Inject
import app.order3.FragmentLambda
import com.google.android.gms.measurement.internal.E_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import app.tracking.TrackingEvents
import viewbinding.viewBinding

@AndroidEntryPoint
class AddressOverviewFragment : Hilt_AddressOverviewFragment(), AddressOverviewView {

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addressOverviewAdapter: InjectorCompanion

    override fun getToolbarId(): Int = 2131361893

    override val layoutRes: Int
        get() = R.layout.addresses_overview

    @Inject lateinit var tracker: TrackingEvents

    @Inject lateinit var presenter: AddressOverviewPresenter

    val binding: AddressesOverviewFragmentBinding by viewBinding(AddressesOverviewBinder)

     fun setLoadingVisible(visible: Boolean) {
         binding.progressView.isVisible = visible
     }

    // Without details a new address is created.
    fun openCreateEditFragment(addressDetails: AddressDetailsUiModel? = null) {
        // Editing an existing address reports its type twice: as the GTM "component" text from
        // toString(), and as the matching ShippingTier for GA.
        if (addressDetails != null) {
            val additionalAddress = addressDetails.additional
            val addressType = additionalAddress.type
            tracker.trackingBus.dispatch(
                GtmBundleEvent(
                    "settings_address_edit_click|settings|addresses|Event - Addresses",
                    "app.screen.account.addresses",
                    bundleOf("component" to addressType.toString()),
                ),
            )
            tracker.trackingBus.dispatch(
                GaEvent(
                    ScreenNames.ADDRESS,
                    when (addressType) {
                        // This when is used as a value, so it must cover every AddressType; a new
                        // type will not compile until it gets a ShippingTier here.
                        AddressType.Home -> ShippingTier.HOME
                        AddressType.Packstation -> ShippingTier.PACKSTATION
                    },
                ),
            )
        } else {
            // Adding an address sends no extra bundle and a null shipping tier, because there is
            // no address type yet.
            tracker.trackingBus.dispatch(
                GtmBundleEvent(
                    "settings_address_add_click|settings|addresses|Event - Addresses",
                    "app.screen.account.addresses",
                    null,
                ),
            )
            tracker.trackingBus.dispatch(
                GaEvent(
                    ScreenNames.ADDRESS,
                    shippingTier = null,
                ),
            )
        }
        // The details are set on the new fragment before it is handed on.
        val fragment = CreateEditAddressFragment().also { it.addressDetails = addressDetails }
        onDataReceived(fragment) { FragmentLambda(2)(this) }
    }

     override fun showMessage(message: String) {
         // The list is hidden and a retry action is shown; retry was wired in onViewCreated to
         // reload through the presenter.
         binding.recyclerView.visibility = View.GONE
         binding.errorView.text = message
         binding.errorView.showRetry()
     }

    override fun onStart() {
        super.onStart()
        // The view is attached before subscribing and loading, the reverse of onStop's order.
        presenter.attachView(this)
        with(presenter) {
            val events = eventBus.createSubscription(SingletonSentinel::class.java)
            // Events are observed on the main thread, where the callbacks run, and the resulting
            // Disposable is stored on the presenter as addressesDisposable.
            addressesDisposable = events
                .subscribeOn(E_2.u())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { AddressesCallback(this@with, 3)(it) }
                .subscribe({ FragmentLambda(3)(it) },
                    { AddressesCallback(this@with, 4)(it) }) as AtomicReference<Disposable>
            // Runs on every onStart, so the list is fetched again whenever the fragment starts.
            loadAddresses()
            trackingBus.dispatch(
                ScreenViewEvent(ScreenNames.ADDRESS),
            )
        }
    }

    override fun onStop() {
        // The presenter is detached before super.onStop, the mirror of onStart.
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK, false)
        toolbarController.requireToolbar().setNavigationOnClickListener { activity?.onBackPressed() }

        // The add entry and the address rows both receive openCreateEditFragment as their click
        // callback, so all navigation and its tracking go through that one method.
        addressOverviewAdapter = InjectorCompanion.create(
            AddAddressItem(::openCreateEditFragment),
            AddressViewHolderFactory(::openCreateEditFragment),
        )
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = addressOverviewAdapter
        }

        // Retry reloads through the presenter without attaching the view again.
        binding.errorView.setRetryActionListener { presenter.loadAddresses() }
    }
}
