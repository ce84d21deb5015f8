/*
 * Inflates the cart notification layout and checks each required child view in a fixed order,
 * returning a binding only when every lookup succeeds. Before each lookup, id is set to the id
 * about to be searched. On the first null result the nesting falls through with id still holding
 * that id, its resource name is read, and a NullPointerException naming it is thrown. Two of the
 * looked-up views are only checked for presence and are not passed to the binding. The inflated
 * view itself serves as the root.
 */
package app.cart.notification

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.binding.CartNotificationActivityBinding
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.lux.cta.LuxButton

object CartNotificationBindingFactory : (LayoutInflater) -> CartNotificationActivityBinding {

    override fun invoke(inflater: LayoutInflater): CartNotificationActivityBinding {
        // Inflated with no parent and attachToRoot false, so the caller is responsible for
        // attaching the returned root.
        val view = inflater.inflate(2131558454, null, false)
        // id of the view looked up last, reported when it is missing
        var id = 2131361934
        // Checked only for presence; this view is not part of the returned binding.
        if (ViewBindings.findChildViewById<FrameLayout>(view, 2131361934) != null) {
            id = 2131361970
            // Also a presence-only check, like the one before it.
            if (ViewBindings.findChildViewById<View>(view, 2131361970) != null) {
                // The inflated view must be a FrameLayout; any other root type throws
                // ClassCastException here, before the remaining lookups run.
                val root = view as FrameLayout
                id = 2131361986
                val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361986)
                if (contentLayout != null) {
                    id = 2131361990
                    val getMoreTimeButton = ViewBindings.findChildViewById<LuxButton>(view, 2131361990)
                    if (getMoreTimeButton != null) {
                        id = 2131362006
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362006) != null) {
                            id = 2131362007
                            val goToCartButton = ViewBindings.findChildViewById<LuxButton>(view, 2131362007)
                            if (goToCartButton != null) {
                                id = 2131362014
                                val titleView = ViewBindings.findChildViewById<TextView>(view, 2131362014)
                                if (titleView != null) {
                                    id = 2131362016
                                    val messageView = ViewBindings.findChildViewById<TextView>(view, 2131362016)
                                    if (messageView != null) {
                                        id = 2131363316
                                        val spacerView = ViewBindings.findChildViewById<View>(view, 2131363316)
                                        if (spacerView != null) {
                                            // The same root object fills the first two constructor
                                            // slots.
                                            return CartNotificationActivityBinding(root, root, contentLayout, getMoreTimeButton, goToCartButton, titleView, messageView, spacerView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if the title lookup fails, id
        // is still 2131362014 and that resource's name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
