/*
 * Builds the view binding for the cancellation reason bottom sheet from its root view, looking up
 * a title TextView and a RecyclerView by id.
 */
package app.account

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderCancellationReasonBottomSheetFragmentBinding
import androidx.viewbinding.ViewBindings

internal object OrderCancellationBindingFactory : (View) -> OrderCancellationReasonBottomSheetFragmentBinding {
    override fun invoke(rootView: View): OrderCancellationReasonBottomSheetFragmentBinding {
        // missingId tracks the id currently being looked up, so the exception names whichever
        // required view was absent first.
        var missingId = 2131362373
        val titleView = ViewBindings.findChildViewById<View>(rootView, 2131362373) as TextView?
        if (titleView != null) {
            missingId = 2131362732
            val recyclerView = ViewBindings.findChildViewById<View>(rootView, 2131362732) as RecyclerView?
            if (recyclerView != null) {
                // Both children were found; the root itself must be a LinearLayout or the cast
                // throws.
                return OrderCancellationReasonBottomSheetFragmentBinding(
                    rootView as LinearLayout,
                    titleView,
                    recyclerView
                )
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
