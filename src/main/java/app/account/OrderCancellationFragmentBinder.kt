/*
 * Binds an inflated order-cancellation layout root into an OrderCancellationFragmentBinding. Child
 * views are looked up one after another in nested checks. The id is updated before each lookup, so
 * the thrown exception names the first view that was not found. The binding is built only if every
 * lookup succeeds.
 */
package app.account

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.OrderCancellationFragmentBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.alert.InlineAlertView
import de.fenrorel.lounge.lux.cta.LuxButton

class OrderCancellationFragmentBinder : (View) -> OrderCancellationFragmentBinding {
  override fun invoke(rootView: View): OrderCancellationFragmentBinding {
    // Tracks the lookup in progress. It is left unchanged after a null result so the error can
    // report it.
    var id: Int = R.id.alert_view
    // Lookups search the descendants of rootView and return null when nothing matches, which ends
    // the chain at the throw below.
    val alertView: InlineAlertView? = ViewBindings.findChildViewById(rootView, R.id.alert_view)
    if (alertView != null) {
      id = R.id.item_thumbnails
      val itemThumbnails: RecyclerView? = ViewBindings.findChildViewById(rootView, R.id.item_thumbnails)
      if (itemThumbnails != null) {
        id = R.id.order_cancellation_checkbox
        val orderCancellationCheckbox: CheckBox? = ViewBindings.findChildViewById(rootView,
            R.id.order_cancellation_checkbox)
        if (orderCancellationCheckbox != null) {
          id = R.id.order_cancellation_checkbox_label
          val orderCancellationCheckboxLabel: TextView? = ViewBindings.findChildViewById(rootView,
              R.id.order_cancellation_checkbox_label)
          if (orderCancellationCheckboxLabel != null) {
            id = R.id.order_cancellation_toolbar
            val orderCancellationToolbar: Toolbar? = ViewBindings.findChildViewById(rootView,
                R.id.order_cancellation_toolbar)
            if (orderCancellationToolbar != null) {
              id = R.id.submit_cancellation_cta
              val submitCancellationCta: LuxButton? = ViewBindings.findChildViewById(rootView,
                  R.id.submit_cancellation_cta)
              if (submitCancellationCta != null) {
                id = R.id.thumbnails_label
                val thumbnailsLabel: TextView? = ViewBindings.findChildViewById(rootView,
                    R.id.thumbnails_label)
                if (thumbnailsLabel != null) {
                  // Throws ClassCastException if the layout root is not a FrameLayout.
                  return OrderCancellationFragmentBinding(rootView as FrameLayout, alertView,
                      itemThumbnails, orderCancellationCheckbox, orderCancellationCheckboxLabel,
                      submitCancellationCta)
                }
              }
            }
          }
        }
      }
    }
    // Example: if the checkbox label is missing, id is R.id.order_cancellation_checkbox_label, and
    // getResourceName supplies its package:type/entry name for the message.
    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
        id)))
  }
}
