/*
 * Builds a RecentArticlesFragmentBinding from the root view by finding each required child by
 * resource ID and casting it to its widget type. If any child cannot be found, the method throws a
 * NullPointerException whose message gives that resource's name. The button container is bound one
 * level down: its LuxButton is found inside it, and the two are wrapped in a ButtonLayoutBinding
 * first.
 */
package app.uistate

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import de.fenrorel.lounge.R
import app.catalog.binding.ButtonLayoutBinding
import de.fenrorel.lounge.databinding.RecentArticlesFragmentBinding
import de.fenrorel.lounge.lux.FlowToolbar
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.ui.view.LoungeProgressView

object RecentArticlesBindingAdapter {

    fun bind(rootView: View): RecentArticlesFragmentBinding {
        val id = R.id.recentArticlesWelneLin
        val frameLayout_welneLin = ViewBindings.findChildViewById<FrameLayout>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        val id_progress = R.id.recentArticlesLoading
        val view_progress = ViewBindings.findChildViewById(rootView, id_progress)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id_progress)))
        val id_list = R.id.recentArticlesList
        val view_list = ViewBindings.findChildViewById(rootView, id_list)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id_list)))
        val id_tabs = R.id.recentArticlesTabLayout
        val view_tabs = ViewBindings.findChildViewById(rootView, id_tabs)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id_tabs)))
        val id_toolbar = R.id.recentArticlesToolbar
        val view_toolbar = ViewBindings.findChildViewById(rootView, id_toolbar)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id_toolbar)))
        val id_container = R.id.recentArticlesToShop
        val view_button = ViewBindings.findChildViewById(rootView, id_container)
            ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id_container)))

        val id_button = R.id.fragmentEmptyStateWFeedback
        // Searched inside the container, not the root, so the button must be a descendant of the
        // recentArticlesToShop view.
        val luxButton = ViewBindings.findChildViewById<LuxButton>(view_button, id_button)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view_button.resources.getResourceName(id_button)))
        // The container is cast to LinearLayout here, so any other container type throws
        // ClassCastException.
        val buttonLayoutbinding = ButtonLayoutBinding(view_button as LinearLayout, luxButton, 1)
        // Casts run only after every lookup has succeeded, so a missing view is reported before a
        // wrongly typed one; the root itself must be a RelativeLayout.
        return RecentArticlesFragmentBinding(
            rootView as RelativeLayout,
            view_progress as LoungeProgressView,
            view_list as RecyclerView,
            view_tabs as TabLayout,
            view_toolbar as FlowToolbar,
            buttonLayoutbinding
        )
    }
}
