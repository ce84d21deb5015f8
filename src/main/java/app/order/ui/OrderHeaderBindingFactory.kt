/*
 * Builds the order overview header binding from an inflated view. The view's children must include
 * an inline alert and a filter dropdown, and its root must be a LinearLayout.
 */
package app.order.ui

import android.view.View
import android.widget.LinearLayout
import app.ui.base.findChild
import de.fenrorel.lounge.databinding.OrderOverviewHeaderItemBinding
import de.fenrorel.lounge.lux.alert.InlineAlertView
import de.fenrorel.lounge.lux.form.LuxDropdownButton

object OrderHeaderBindingFactory : (View) -> OrderOverviewHeaderItemBinding {

    override fun invoke(source: View): OrderOverviewHeaderItemBinding {
        // missingId always holds the id being looked up, so the exception names the first view not
        // found, with the alert checked before the dropdown.
        var missingId = R.id.alert_order_overview
        val alert = source.findChild<InlineAlertView>(missingId)
        if (alert != null) {
            missingId = R.id.filter_range_dropdown
            val dropdown = source.findChild<LuxDropdownButton>(missingId)
            if (dropdown != null) {
                return OrderOverviewHeaderItemBinding(source as LinearLayout, alert, dropdown)
            }
        }
        val missingName = source.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingName")
    }
}
