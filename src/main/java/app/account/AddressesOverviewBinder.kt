/*
 * Binds the addresses overview layout by looking up five child views of the root in a fixed order
 * and building the binding from the root and the first three views found. The object is itself a
 * (View) -> binding function, so it can be passed wherever such a binder is expected. The first
 * missing view stops the lookup and is reported by its resource name.
 */
package app.account

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.AddressesOverviewFragmentBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.ui.view.ErrorView
import de.fenrorel.lounge.ui.view.LoungeProgressView

object AddressesOverviewBinder : (View) -> AddressesOverviewFragmentBinding {

    override fun invoke(rootView: View): AddressesOverviewFragmentBinding {
        // Id of the view being looked up, reported when it is missing
        var id = 2131361872
        // Each step sets id before its lookup, so after a failure id names the first view not
        // found, and the later views are never searched.
        val errorView = ViewBindings.findChildViewById<View>(rootView, 2131361872) as ErrorView?
        if (errorView != null) {
            id = 2131361891
            val progressView = ViewBindings.findChildViewById<View>(rootView, 2131361891) as LoungeProgressView?
            if (progressView != null) {
                id = 2131361892
                val recyclerView = ViewBindings.findChildViewById<View>(rootView, 2131361892) as RecyclerView?
                if (recyclerView != null) {
                    id = 2131361893
                    // The last two views are only checked for presence; neither is passed to the
                    // binding.
                    if (ViewBindings.findChildViewById<View>(rootView, 2131361893) as Toolbar? != null) {
                        id = 2131361894
                        if (ViewBindings.findChildViewById<View>(rootView, 2131361894) != null) {
                            // The cast throws if the layout root is not a ConstraintLayout.
                            return AddressesOverviewFragmentBinding(rootView as ConstraintLayout, errorView, progressView, recyclerView)
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
