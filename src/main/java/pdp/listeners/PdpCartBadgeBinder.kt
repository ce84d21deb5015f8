/*
 * Checks that a cart badge layout has every required child before building its
 * PdpCartBadgeViewBinding, and throws NullPointerException with the missing view's resource name
 * otherwise. Views nested in the badge and bell containers are searched inside those containers,
 * not from the root. The returned binding comes from PdpCartBadgeViewBinding.bind on the same
 * root.
 */
package pdp.listeners

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.R
import app.catalog.binding.ContainerBinding
import de.fenrorel.lounge.databinding.PdpCartBadgeViewBinding
import app.catalog.binding.TextListBinding

private class PdpCartBadgeBinder : (View) -> PdpCartBadgeViewBinding {
    override fun invoke(rootView: View): PdpCartBadgeViewBinding {
        // The first missing view ends binding at once, so later lookups never run.
        val cartIconView = ViewBindings.findChildViewById<ImageView>(rootView, R.id.cartIconView)
            ?: rootView.missingViewException(R.id.cartIconView)
        val cartBadgeView = ViewBindings.findChildViewById<View>(rootView, R.id.cartBadgeView)
            ?: rootView.missingViewException(R.id.cartBadgeView)
        // Looked up under cartBadgeView, so this text view must be inside that container.
        val cartBadgeTextView = ViewBindings.findChildViewById<TextView>(cartBadgeView, R.id.cartBadgeTextView)
            ?: cartBadgeView.missingViewException(R.id.cartBadgeTextView)
        // The cast throws ClassCastException if cartBadgeView is not a LinearLayout in the layout.
        val cartBadgeBinding = TextListBinding(cartBadgeView as LinearLayout, cartBadgeTextView, 2)
        val bellContainerView = ViewBindings.findChildViewById<View>(rootView, R.id.bellContainerView)
            ?: rootView.missingViewException(R.id.bellContainerView)
        val bellContainerLayout = ViewBindings.findChildViewById<LinearLayout>(bellContainerView, R.id.bellContainerLayout)
            ?: bellContainerView.missingViewException(R.id.bellContainerLayout)
        val bellContainerTextView = ViewBindings.findChildViewById<TextView>(bellContainerView, R.id.bellContainerTextView)
            ?: bellContainerView.missingViewException(R.id.bellContainerTextView)
        // In the same way, bellContainerView must be a FrameLayout or this cast throws.
        val bellContainerBinding = ContainerBinding(bellContainerView as FrameLayout, bellContainerLayout, bellContainerTextView)
        val primaryBadgeTextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.primaryBadgeTextView)
            ?: rootView.missingViewException(R.id.primaryBadgeTextView)
        // Every view looked up above is there: the layout's binding takes its views from the same
        // root.
        return PdpCartBadgeViewBinding.bind(rootView)
    }
}

/** Fails binding for a required child view that is missing from this view. */
private fun View.missingViewException(id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
