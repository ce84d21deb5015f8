/*
 * Builds a CategoryTabFragmentBinding from an inflated root view by finding five required child
 * views by ID. If any lookup returns null it fails at once with a NullPointerException naming the
 * missing resource. The root itself must be a FrameLayout, because it is cast directly when the
 * binding is built.
 */
package app.categorytab

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.solnomex.impl.feature.R
import de.fenrorel.lounge.solnomex.impl.feature.databinding.CategoryTabFragmentBinding
import de.fenrorel.lounge.solnomex.ui.compose.UpcomingCampaignsHeaderView
import de.fenrorel.lounge.ui.view.ErrorView

object CategoryTabBindingFactory {

    fun bind(rootView: View): CategoryTabFragmentBinding {
        // The lookups run in order, so the first absent ID is the one reported, and
        // getResourceName turns its numeric ID into a readable name for the message.
        val contentView = ViewBindings.findChildViewById<ErrorView>(rootView, R.id.view_error)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.view_error)}")
        val listView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.items_rv)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.items_rv)}")
        val nestedScrollTarget = ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, R.id.swipe_refresh_layout)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.swipe_refresh_layout)}")
        val trackingView = ViewBindings.findChildViewById<UpcomingCampaignsHeaderView>(rootView, R.id.header_view)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.header_view)}")
        val loadingView = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.stateable_container)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.stateable_container)}")

        // The arguments must match the binding constructor's order: the root, then the ErrorView,
        // RecyclerView, SwipeRefreshLayout, header view and FrameLayout container. A root of any
        // other type throws ClassCastException here.
        return CategoryTabFragmentBinding(
            rootView as FrameLayout,
            contentView,
            listView,
            nestedScrollTarget,
            trackingView,
            loadingView,
        )
    }
}
