/*
 * Shows an entered address beside its validation result and lets the user edit or submit it. The
 * two required arguments choose the layout (suggestion or confirmation). In onViewCreated they are
 * copied into the presenter along with an optional existing address id, and they decide which
 * tracking events fire. Text and accessibility flags are set on a lazily built binding, which is
 * recreated after each onDestroyView. Back, edit and submit clicks go to
 * AddressVerificationClickListener with codes 0, 1 and 2. The presenter stays attached from
 * onStart to onStop.
 */
package de.fenrorel.lounge.ui.account

import androidx.core.view.ViewCompat
import addresses.AddressVerificationClickListener
import app.account.AddressVerificationPresenter
import addresses.AddressVerificationView
import account.address2.HomeAddress2
import account.address2.ValidatedAddressInfo
import account.address2.ValidatedAddressInput
import app.address.AddressVerificationViews
import app.address.ScreenViews as VerificationViews
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.async.ArgumentDelegate
import app.feedback3.BannerHelper
import callbacks.FragmentCallback
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.R
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.tracking.ga.ShippingInfoElement
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.useraccount.data.AddressCheckStatus
import app.customer.sync.ScreenViewEvent
import app.customer.sync.GaEvent as ShippingInfoEvent
import app.tracking5.GtmBundleEvent
import javax.inject.Inject
import app.tracking.TrackingEvents

@AndroidEntryPoint
class AddressVerificationFragment : Hilt_AddressVerificationFragment(), AddressVerificationView {
    @Inject lateinit var presenter: AddressVerificationPresenter
    @Inject lateinit var tracker: TrackingEvents

    val addressDetails: ValidatedAddressInput by ArgumentDelegate(null, null,
        ValidatedAddressInput::class.java, false)
    val validatedAddressInfo: ValidatedAddressInfo by ArgumentDelegate(null, null,
        ValidatedAddressInfo::class.java, false)
    /**
     * The only nullable argument; it is forwarded to presenter.addressLine and may be null.
     */
    private val existingAddressId: String? by ArgumentDelegate(null, null, String::class.java, true)

    /**
     * The layout is chosen from the argument status. NORMALIZED uses the suggestion layout.
     * NOT_CORRECTABLE, CORRECT and a null status use the billing layout. Both arguments must therefore
     * be set before inflation.
     */
    override val layoutRes: Int
        get() = when (validatedAddressInfo.addressCheckStatus) {
            AddressCheckStatus.NORMALIZED -> R.layout.activity_address_verification
            AddressCheckStatus.NOT_CORRECTABLE,
            AddressCheckStatus.CORRECT,
            null -> R.layout.activity_address_verification_billing
        }

    override fun getToolbarId(): Int = 2131361889

    /**
     * The binding is built lazily on first access and then reused until the view is destroyed.
     */
    private var bindingHolder: Lazy<VerificationViews> = lazy(FragmentCallback(15, this))
    val binding: VerificationViews
        get() = bindingHolder.value

     fun setLoadingVisible(visible: Boolean) {
         binding.progressBar.isVisible = visible
     }
    override fun showMessageDetailed(message: String) {
        // Errors use the error banner and plain messages use the success banner. Both are anchored
        // on the fragment's view, so requireView throws if either is called without a view.
        notifier.showErrorBanner(requireView(), message)
    }
    override fun showMessage(message: String) {
        notifier.showSuccessBanner(requireView(), message)
    }

    override fun onPause() {
        super.onPause()
        // Any save subscription is disposed on every pause; the safe call skips the case where
        // none exists.
        presenter.saveSubscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The current active flag is passed on and then cleared, so a true value affects only the
        // first resume after it is set.
        presenter.observeSsoState( presenter.active)
        presenter.active = false
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.trackingBus.dispatch(
            ScreenViewEvent(ScreenNames.ADDRESS_SUGGESTION),
        )
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A fresh Lazy replaces the old one, so the next view gets a binding built from its own
        // views rather than from the destroyed ones.
        bindingHolder = lazy(FragmentCallback(15, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK, false)
        // The presenter receives the entered address, the validation result and the optional
        // existing id before any click listener is set.
        presenter.address = addressDetails
        presenter.suggestion = validatedAddressInfo
        presenter.addressLine = existingAddressId

        toolbarController.requireToolbar().setNavigationOnClickListener(AddressVerificationClickListener(this, 0))

        // This builds "First Last\nStreet\nPostCode City\nCountry". The street line appears only
        // for HomeAddress2.
        binding.validatedAddressView.text = buildString {
            // For example, first "A", last "B", street "Main 1", post code "10115", city "Berlin"
            // and country "DE" give "A B\nMain 1\n10115 Berlin\nDE".
            append(addressDetails.firstName)
            append(" ")
            append(addressDetails.lastName)
            append('\n')
            addressDetails.additional.let { d -> if (d is HomeAddress2) {
                    append(d.street)
                    append('\n')
                }
            }
            append(addressDetails.postCode)
            append(" ")
            append(addressDetails.city)
            append('\n')
            append(addressDetails.country)
        }

        // The branch follows the binding's runtime type. An AddressVerificationViews binding gets
        // the suggested address and suggestion tracking; any other binding gets confirmation
        // tracking.
        when (val b = binding) {
            is AddressVerificationViews -> b.apply {
                val fullName = addressDetails.firstName + " " + addressDetails.lastName
                val country = addressDetails.country

                // Name and country come from the entered address, and only street, zip and city
                // come from the suggestion. A null zip or city becomes empty: zip null with city
                // "Berlin" gives the line " Berlin" with a leading space.
                suggestedAddressView.text =
                    "$fullName\n${validatedAddressInfo.street}\n${validatedAddressInfo.zip.orEmpty()} ${validatedAddressInfo.city.orEmpty()}\n$country"
                tracker.trackingBus.dispatch(
                    GtmBundleEvent(
                        eventName = "settings_address_suggestionShown|settings|addresses|Event - Addresses",
                        screen = "app.screen.account.addressConfirm",
                        additionalData = null,
                    ),
                )

                // Both branches take the shipping tier from the entered address; they differ only
                // in screen name and in the element, SUGGESTION here and CONFIRMATION below.
                tracker.trackingBus.dispatch(
                    ShippingInfoEvent(
                        screenName =  ScreenNames.ADDRESS_SUGGESTION,
                        shippingTier = TrackingEvents.shippingTier(addressDetails.additional),
                        shippingInfoElement = ShippingInfoElement.SUGGESTION,
                    ),
                )
            }
            else -> {
                tracker.trackingBus.dispatch(
                    GtmBundleEvent(
                        eventName = "settings_address_confirmShown|settings|addresses|Event - Addresses",
                        screen = "app.screen.account.addressConfirm",
                        additionalData = null,
                    ),
                )
                tracker.trackingBus.dispatch(
                    ShippingInfoEvent(
                        screenName =  ScreenNames.ADDRESS,
                        shippingTier = TrackingEvents.shippingTier(addressDetails.additional),
                        shippingInfoElement = ShippingInfoElement.CONFIRMATION,
                    ),
                )
            }
        }

        // Codes 1 and 2 send the edit and submit buttons through the same listener class that the
        // toolbar uses with code 0.
        binding.editButton.setOnClickListener(AddressVerificationClickListener(this, 1))
        binding.submitButton.setOnClickListener(AddressVerificationClickListener(this, 2))

        // The title acts as a heading and can take screen-reader focus.
        ViewCompat.setAccessibilityHeading(binding.titleView, true)
        ViewCompat.setScreenReaderFocusable(binding.titleView, true)

        // The subtitle can take screen-reader focus but is not marked as a heading.
        ViewCompat.setScreenReaderFocusable(binding.subtitleView, true)

        // warningView is nullable, so the heading is set only when the inflated layout provides it.
        binding.warningView?.let { ViewCompat.setAccessibilityHeading(it, true) }
    }

    companion object
}
