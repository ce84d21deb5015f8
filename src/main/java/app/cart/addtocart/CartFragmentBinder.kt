/*
 * Checks that a cart fragment's root view holds each required child, in a fixed order, before
 * handing the root to the layout binding. One variable records the ID being looked up. When a
 * lookup comes back null, control falls out of the nested checks and the resource name of that
 * recorded ID is reported in a NullPointerException.
 */
package app.cart.addtocart

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.catalog.binding.ArticleDetailsBinding
import de.fenrorel.lounge.databinding.CartFragmentBinding
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.ui.view.LoungeProgressView

/** Binds a cart fragment root view to its [CartFragmentBinding]. */
class CartFragmentBinder : (View) -> CartFragmentBinding {

    override fun invoke(view: View): CartFragmentBinding {
        // Each step reassigns this before its lookup, so its value when a check fails names the
        // view that was missing.
        var id = R.id.cartBottomLayout
        if ((ViewBindings.findChildViewById<View>(view, R.id.cartBottomLayout) as ConstraintLayout?) != null) {
            // Example: if cartBottomLayout is found but cartLoadingView is not, id is left at
            // cartLoadingView and the thrown message names that view.
            id = R.id.cartLoadingView
            val loungeProgressView = ViewBindings.findChildViewById<View>(view, R.id.cartLoadingView) as LoungeProgressView?
            if (loungeProgressView != null) {
                id = R.id.cartRecyclerView
                val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.cartRecyclerView) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.checkoutSummary
                    val checkoutSummaryView = ViewBindings.findChildViewById<View>(view, R.id.checkoutSummary)
                    if (checkoutSummaryView != null) {
                        val articleDetailsBinding = ArticleDetailsBinding.bind(checkoutSummaryView)
                        id = R.id.toolbar
                        if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?) != null) {
                            id = R.id.toolbarCartLayout
                            // Only presence is checked for this view; no type is expected of it.
                            if (ViewBindings.findChildViewById<View>(view, R.id.toolbarCartLayout) != null) {
                                id = R.id.toolbarTitle
                                val textView = ViewBindings.findChildViewById<View>(view, R.id.toolbarTitle) as TextView?
                                if (textView != null) {
                                    // Every view checked above is there: the layout's binding
                                    // takes the rest of its views from the same root.
                                    return CartFragmentBinding.bind(view)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed check, and getResourceName turns the recorded ID into its
        // full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Exposes the shared instance to Java callers as a static field rather than through the
         * Companion object.
         */
        @JvmField
        val INSTANCE = CartFragmentBinder()
    }
}
