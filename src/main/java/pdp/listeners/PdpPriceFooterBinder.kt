/*
 * Checks that the root view holds the required TextView child, then binds it as a
 * PdpPriceFooterItemBinding. When the lookup returns null, it throws a NullPointerException with
 * that id's resource name. BINDER is the shared instance.
 */
package pdp.listeners

import android.view.View
import android.widget.TextView
import databinding.PdpPriceFooterItemBinding
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings

class PdpPriceFooterBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Lambda<PdpPriceFooterItemBinding>(arity), (View) -> PdpPriceFooterItemBinding {
    override fun invoke(p0: View): PdpPriceFooterItemBinding {
        val view: View = p0
        // A child with this id that is not a TextView throws ClassCastException rather than the
        // missing-view error.
        val viewInChildren: TextView? = ViewBindings.findChildViewById<View>(view, 2131362982) as TextView?
        if (viewInChildren == null) {
            val resourceName: String = view.getResources().getResourceName(2131362982)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The child is there: the layout's binding takes its views from the same root.
        return PdpPriceFooterItemBinding.bind(view)
    }
    
    companion object {
        @JvmField
        val BINDER: PdpPriceFooterBinder = PdpPriceFooterBinder(1, PdpPriceFooterItemBinding::class.java, "bind", "bind(Landroid/view/View;)Lde/fenrorel/lounge/databinding/PdpPriceFooterItemBinding;", 0)
    }
}
