/*
 * Returns a value for a view, chosen by kind; GenericViewHolder passes it to lazy with kind 0, so
 * the footer text view is looked up on first access only.
 */
package app.order.ui

import android.view.View
import android.widget.TextView
import fonts.loadThemeTypeface

internal class ViewSupplier(private val view: View, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> view.findViewById<TextView>(R.id.order_overview_footer_text)
        1 -> view.setOnClickListener(null)
        2 -> view
        3 -> loadThemeTypeface(view.context)
        else -> loadThemeTypeface(view.context)
    }
}
