/*
 * Routes the dialog's button clicks by action code. Close only dismisses, while any other code
 * first sends the deliveryOK component event and then dismisses, so both paths end in the dialog's
 * onDismiss.
 */
package app.cart.popup

import android.view.View

class DialogButtonListener(
    private val dialog: DeliveryPromiseDialogFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            DeliveryPromiseDialogFragment.ACTION_CLOSE -> {
                dialog.dismiss()
            }
            else -> {
                dialog.tracker.trackComponent(
                    "pdp_cartPopup_deliveryOK|PDP|Cart Interactions|Event - PDP - Cart Popup",
                    dialog.deliveryPromiseType
                )
                dialog.dismiss()
            }
        }
    }
}
