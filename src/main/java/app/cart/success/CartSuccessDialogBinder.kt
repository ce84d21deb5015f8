/*
 * Turns an inflated root view into the cart success dialog's binding, and can be passed wherever a
 * (View) -> binding function is expected through the shared BINDER. invoke checks the required
 * child views in a fixed order and records each id before looking it up, so the first absent view
 * decides the error.
 */
package app.cart.success

import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import databinding.CartSuccessDialogBinding
import de.fenrorel.lounge.lux.cta.LuxButton
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings

class CartSuccessDialogBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : Lambda<CartSuccessDialogBinding>(arity), (View) -> CartSuccessDialogBinding {

    companion object {
        /**
         * One shared instance is enough because invoke keeps no state between calls.
         */
        val BINDER = CartSuccessDialogBinder(1, CartSuccessDialogBinding::class.java, "bind", "bind(Landroid/view/View;)Lde/fenrorel/lounge/databinding/CartSuccessDialogFragmentBinding;", 0)
    }

    override fun invoke(view: View): CartSuccessDialogBinding {
        // Holds the id of the view being looked up. When a lookup yields null, control falls
        // through to the throw with this id still set, so the message names that view.
        var id = 2131361980
        val messageTextView = ViewBindings.findChildViewById(view, 2131361980) as TextView?
        if (messageTextView != null) {
            id = 2131362005
            val titleTextView = ViewBindings.findChildViewById(view, 2131362005) as TextView?
            if (titleTextView != null) {
                id = 2131362007
                val goToCartButton = ViewBindings.findChildViewById(view, 2131362007) as LuxButton?
                if (goToCartButton != null) {
                    id = 2131362015
                    val remainingTimeTextView = ViewBindings.findChildViewById(view, 2131362015) as TextView?
                    if (remainingTimeTextView != null) {
                        id = 2131362113
                        val closeButton = ViewBindings.findChildViewById(view, 2131362113) as ImageButton?
                        if (closeButton != null) {
                            id = 2131362684
                            val checkbox = ViewBindings.findChildViewById(view, 2131362684) as CheckBox?
                            if (checkbox != null) {
                                id = 2131363046
                                // The scroll container is only checked for presence and is not
                                // kept.
                                if (ViewBindings.findChildViewById(view, 2131363046) as ScrollView? != null) {
                                    // Every view looked up above is there: the layout's
                                    // binding takes its views from the same root.
                                    return CartSuccessDialogBinding.bind(view)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry name for the message, and throws
        // Resources.NotFoundException if the id has no resource.
        val resourceName = view.resources.getResourceName(id)
        // Only the first missing view is reported, since the later ones are never checked.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
