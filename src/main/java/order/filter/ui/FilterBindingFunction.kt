/*
 * Builds the filter screen's binding by hand: it looks up the recycler and title children of a
 * LinearLayout root and fails at once when either child is absent.
 */
package order.filter.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.order.impl.feature.R
import de.fenrorel.lounge.order.impl.feature.databinding.OrderFilterFragmentBinding

internal object FilterBindingFunction : (View) -> OrderFilterFragmentBinding {
    override fun invoke(view: View): OrderFilterFragmentBinding {
        // id is reassigned before each lookup, so on failure it holds the id of the first view
        // that was not found.
        var id = R.id.recycler
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (recycler != null) {
            id = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, id)
            if (title != null) {
                return OrderFilterFragmentBinding(view as LinearLayout, title, recycler)
            }
        }
        // Reached when either lookup returned null; the message names that missing view's
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
