/*
 * Shows a delivery-promise warning in a styled dialog, reading its message, promise type and
 * optional icon from fragment arguments through ArgumentDelegate properties. Each resume sends a
 * component event through the injected PromiseTracker. The close and proceed buttons hand off to
 * DialogButtonListener, which dismisses the dialog, and dismissal posts a result under
 * DELIVERY_WARNING_DIALOG for the caller.
 */
package app.cart.popup

import app.async.ArgumentDelegate
import app.listeners2.CheckedChangeListener
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.data.CartStorage
import javax.inject.Inject

class DeliveryPromiseDialogFragment : HiltFragmentBase() {
    override fun shouldExpand() = true

    override val layoutRes: Int? = R.layout.fragment_dialog_cart_delivery_warning
    var message: String? by ArgumentDelegate(null, null, String::class.java, false)
    /**
     * This is sent as the component value with every tracking event that this dialog and its
     * button listener fire.
     */
    var deliveryPromiseType: String by ArgumentDelegate(null, null, String::class.java, false)
    /**
     * Int::class.javaObjectType is the boxed Integer class, which matches this nullable Int
     * argument.
     */
    var icon: Int? by ArgumentDelegate(null, null, Int::class.javaObjectType, true)

    @Inject
    lateinit var tracker: PromiseTracker

    @Inject
    lateinit var cartStorage: CartStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, or the style does not apply.
        setStyle(STYLE_NORMAL, R.style.DeliveryPromiseDialogStyle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result carries the warning's message (AddToCartFragment ends its flow with it).
        // A result is posted only if the dialog is dismissed while resumed. Dismissals in other
        // states, such as during teardown, report nothing.
        if (isResumed) {
            setFragmentResult(
                DELIVERY_WARNING_DIALOG,
                bundleOf("IS_DELIVERY_DIALOG_CLOSED" to true, "FRAGMENT_MESSAGE" to message)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the dialog from the background tracks it
        // again.
        tracker.trackComponent(
            "pdp_cartPopup_delivery|PDP|Cart Interactions|Event - PDP - Cart Popup",
            deliveryPromiseType,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.deliveryPopUpTitle).text = message
        view.findViewById<ImageView>(R.id.dialogCloseImageView).setOnClickListener(
            DialogButtonListener(this, ACTION_CLOSE)
        )
        view.findViewById<View>(R.id.deliveryPopUpUnderstandButton).setOnClickListener(
            DialogButtonListener(this, ACTION_PROCEED)
        )
        view.findViewById<CheckBox>(R.id.deliveryPopUpRemember).setOnCheckedChangeListener(
            CheckedChangeListener(2, this)
        )
        // Without an icon argument, the image set in the layout stays.
        icon?.let { view.findViewById<ImageView>(R.id.deliveryPopUpExpIcon).setImageResource(it) }
    }

    companion object {
        const val DELIVERY_WARNING_DIALOG = "DELIVERY_WARNING_DIALOG"
        /**
         * DialogButtonListener reads these codes, and it treats any value other than ACTION_CLOSE
         * as proceed.
         */
        const val ACTION_CLOSE = 0
        const val ACTION_PROCEED = 1
    }
}
