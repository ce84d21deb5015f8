/*
 * Shows the add-to-cart success dialog and links its views to a presenter and to tracking.
 * onViewCreated wires the checkbox and both buttons. onStart attaches the fragment, subscribes the
 * remaining-time countdown and a success message loaded on a background dispatcher, both rendered
 * by CartUiUpdater, and reports a viewed event. onStop detaches the fragment again.
 */
package app.cart.success

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import viewbinding.viewBinding
import de.fenrorel.lounge.databinding.CartSuccessDialogFragmentBinding as CartSuccessDialogBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.device.DeviceConfig
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent as GtmEvent
import app.listeners2.CheckedChangeListener
import cart.support.CartHelper
import app.tracking.events.WelneLinTracker
import views.setTouchTargetSize

class CartSuccessDialogFragment : InjectableFragment(), Injectable {

    companion object

    /**
     * Starts true so that any dismissal counts as a close. The go-to-cart click sets it to false
     * before dismissing.
     */
    var trackDismiss = true
    val binding: CartSuccessDialogBinding by viewBinding(CartSuccessDialogBinding::bind)
    override val layoutRes: Int? = R.layout.cart_success_dialog_fragment
    lateinit var presenter: FragmentDependencies
    lateinit var tracker: WelneLinTracker
    lateinit var navigator: CartHelper
    lateinit var deviceConfig: DeviceConfig

    override fun onDismiss(dialog: DialogInterface) {
        if (trackDismiss) {
            val dispatcher = tracker.trackingBus
            dispatcher.dispatch(
                GtmEvent(
                    "pdp_cartPopup_dismiss|PDP|Cart Interactions|Event - PDP - Cart",
                    "app.screen.cart.popup",
                    null
                )
            )
            dispatcher.dispatch(
                GaEvent(ScreenNames.ADD_TO_CART_POPUP, EventElement.CART_POPUP, null, ContentType.CLOSE)
            )
        }
        // Runs after the tracking so that the base class still closes the dialog whether or not
        // events were sent.
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Tablets get a fixed pixel width from a dimension resource, and other devices fill the
        // width. The height always wraps the content.
        val dialogMaxWidth = if (deviceConfig.isTablet) resources.getDimensionPixelSize(R.dimen.cart_popup_largemax_width) else ViewGroup.LayoutParams.MATCH_PARENT
        // If the dialog or its window is null, the resize is skipped.
        dialog?.window?.setLayout(dialogMaxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onStart() {
        super.onStart()
        with(presenter) {
            attachView(this@CartSuccessDialogFragment)
            // Inside with(presenter), this.tracker is the presenter's member, not the fragment's
            // field.
            val remainingSeconds = this.tracker.remainingSecondsObservable()
            subscribeWithDefaults(
                remainingSeconds.map(getRemainingCartFormattedTime::invoke),
                CartUiUpdater(this, 1)
            )
            subscribeSingle(
                com.bumptech.glide.d_2.q(dispatchers.background) { getAddToCartSuccessMessage.invoke() },
                CartUiUpdater(this, 0)
            )
            navigationHelper.trackingBus.dispatch(
                GaEvent(ScreenNames.ADD_TO_CART_POPUP, EventElement.CART_POPUP, "viewed")
            )
        }
    }

    override fun onStop() {
        // Pairs with attachView in onStart, so each start/stop cycle attaches and detaches once.
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            checkbox.setTouchTargetSize(resources.getDimensionPixelSize(R.dimen.large_margin_plus_double))
            checkbox.setOnCheckedChangeListener(CheckedChangeListener(3, this@CartSuccessDialogFragment))
            // Codes 0 and 1 select the go-to-cart and close behavior of CartPopupClickListener.
            goToCartButton.setOnClickListener(CartPopupClickListener(this@CartSuccessDialogFragment, 0))
            closeButton.setOnClickListener(CartPopupClickListener(this@CartSuccessDialogFragment, 1))
            closeButton.setTouchTargetSize(resources.getDimensionPixelSize(R.dimen.large_margin_plus_double))
        }
    }
}
