/*
 * Builds a FilterCommonFragmentBinding from an inflated root view by looking up each required
 * child by id. Any missing view fails fast with a NullPointerException naming that id's resource.
 * BINDING_FACTORY exposes bind as a function reference, so callers can pass it wherever a
 * View-to-binding function is expected. Lookups run in a fixed order: container, error view,
 * progress view, sticky button, the button inside it, dimmer, then toolbar. The first absent view
 * stops the search.
 */
package app.filters2

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.binding.ButtonLayoutBinding
import app.catalog.binding.FilterCommonFragmentBinding
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.lux.FlowToolbar
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.ui.view.ErrorView
import de.fenrorel.lounge.ui.view.LoungeProgressView

object FilterBindingFactory {
    val BINDING_FACTORY = FilterBindingFactory::bind

    private fun bind(rootView: View): FilterCommonFragmentBinding {
        val flowContainerId = R.id.flow_container
        // findChildViewById searches the root's descendants for the id and returns null when none
        // matches, which selects the throwing else branch below.
        val flowContainer = ViewBindings.findChildViewById(rootView, flowContainerId)
        if (flowContainer != null) {
            val flowContainerId = R.id.flow_error_view
            val errorView = ViewBindings.findChildViewById(rootView, flowContainerId)
            if (errorView != null) {
                val flowContainerId = R.id.flow_progress_view
                val progressView = ViewBindings.findChildViewById(rootView, flowContainerId)
                if (progressView != null) {
                    val flowContainerId = R.id.flow_sticky_button
                    val stickyButton = ViewBindings.findChildViewById(rootView, flowContainerId)
                    if (stickyButton != null) {
                        val flowContainerId = R.id.flow_button
                        // The button is looked up under the sticky button rather than the root, so
                        // it must be nested inside that layout.
                        val button = ViewBindings.findChildViewById(stickyButton, flowContainerId)
                        if (button != null) {
                            // Wraps the sticky button layout and its inner button into a nested
                            // binding that is handed to the fragment binding below.
                            val bottomBelowStickyButn =
                                ButtonLayoutBinding(stickyButton as LinearLayout, button as LuxButton, 0)
                            val flowContainerId = R.id.flow_toolbar_dimmer
                            val toolbarDimmer = ViewBindings.findChildViewById(rootView, flowContainerId)
                            if (toolbarDimmer != null) {
                                val flowContainerId = R.id.flow_toolbar
                                // The toolbar uses an elvis throw instead of an else branch, but
                                // produces the same message form as the other checks.
                                val toolbar = ViewBindings.findChildViewById(rootView, flowContainerId) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(
                                    R.id.flow_toolbar
                                )))
                                // The casts assume each view's concrete type. A view with the
                                // right id but the wrong class fails here with ClassCastException,
                                // not with the NullPointerException above.
                                return FilterCommonFragmentBinding(rootView as ConstraintLayout, flowContainer as FrameLayout, errorView as ErrorView, progressView as LoungeProgressView, bottomBelowStickyButn, toolbarDimmer, toolbar as FlowToolbar)
                            } else {
                                val flowContainerId = R.id.flow_toolbar_dimmer
                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(flowContainerId)))
                            }
                        } else {
                            val flowContainerId = R.id.flow_button
                            // The resource name is resolved through the sticky button's resources,
                            // because the failed lookup ran under that view.
                            throw NullPointerException("Missing required view with ID: ".plus(stickyButton.resources.getResourceName(flowContainerId)))
                        }
                    } else {
                        val flowContainerId = R.id.flow_sticky_button
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(flowContainerId)))
                    }
                } else {
                    val flowContainerId = R.id.flow_progress_view
                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(flowContainerId)))
                }
            } else {
                val flowContainerId = R.id.flow_error_view
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(flowContainerId)))
            }
        } else {
            val flowContainerId = R.id.flow_container
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(flowContainerId)))
        }
    }
}
