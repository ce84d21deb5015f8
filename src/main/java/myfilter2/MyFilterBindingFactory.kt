/*
 * Builds a MyFilterFragmentBinding from an inflated root by looking up seven child IDs in a fixed
 * order, each lookup nested inside the previous one's success. The root is cast to
 * ConstraintLayout, and five of the looked-up views go into the binding. The first ID and the
 * LinearLayout are only checked for presence. Any missing view ends in a NullPointerException
 * naming the resource of the ID that failed.
 */
package myfilter2

import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.catalog.binding.MyFilterFragmentBinding
import androidx.viewbinding.ViewBindings

import de.fenrorel.lounge.lux.FlowToolbar
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.ui.view.ErrorView
import de.fenrorel.lounge.ui.view.LoungeProgressView

// Binds MyFilterFragmentBinding to an inflated view; every required child view must be present.
object MyFilterBindingFactory : (View) -> MyFilterFragmentBinding {

    override fun invoke(p0: View): MyFilterFragmentBinding {
        // i is reassigned just before each lookup, so it holds the failing ID when control falls
        // out of the nested ifs. For example, a missing RecyclerView leaves i = 2131362657 for the
        // message.
        var i = 2131362470
        if (ViewBindings.findChildViewById<View>(p0, 2131362470) != null) {
            i = 2131362471
            // A view found under this ID but of another type makes the as-cast throw
            // ClassCastException instead of reaching the message below.
            val toolbar = ViewBindings.findChildViewById<View>(p0, 2131362471) as FlowToolbar?
            if (toolbar != null) {
                i = 2131362654
                val errorView = ViewBindings.findChildViewById<View>(p0, 2131362654) as ErrorView?
                if (errorView != null) {
                    i = 2131362656
                    val loungeProgressView = ViewBindings.findChildViewById<View>(p0, 2131362656) as LoungeProgressView?
                    if (loungeProgressView != null) {
                        i = 2131362657
                        val recyclerView = ViewBindings.findChildViewById<View>(p0, 2131362657) as RecyclerView?
                        if (recyclerView != null) {
                            i = 2131362659
                            val button = ViewBindings.findChildViewById<View>(p0, 2131362659) as LuxButton?
                            if (button != null) {
                                i = 2131362660
                                if ((ViewBindings.findChildViewById<View>(p0, 2131362660) as LinearLayout?) != null) {
                                    return MyFilterFragmentBinding(p0 as ConstraintLayout, toolbar, errorView, loungeProgressView, recyclerView, button)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = p0.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
