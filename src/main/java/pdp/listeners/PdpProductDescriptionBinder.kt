/*
 * Binds a root view as a PdpProductDescriptionBinding through the shared BINDER, after confirming
 * that one required child id is present under it.
 */
package pdp.listeners

import android.view.View
import databinding.PdpProductDescriptionBinding
import kotlin.jvm.internal.Lambda
import androidx.viewbinding.ViewBindings

/**
 * Function reference whose target is PdpProductDescriptionBinding.bind, as the signature passed to
 * the constructor states.
 */
class PdpProductDescriptionBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Lambda<PdpProductDescriptionBinding>(arity), (View) -> PdpProductDescriptionBinding {
    override fun invoke(p0: View): PdpProductDescriptionBinding {
        val view: View = p0
        // Only presence is checked, with no cast, so any view type with this id passes. A null
        // result leads to a NullPointerException naming the id's resource name.
        val viewInChildren: View? = ViewBindings.findChildViewById(view, 2131362864)
        if (viewInChildren == null) {
            val resourceName: String = view.getResources().getResourceName(2131362864)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        return PdpProductDescriptionBinding.bind(view)
    }
    
    companion object {
        @JvmField
        val BINDER: PdpProductDescriptionBinder = PdpProductDescriptionBinder(1, PdpProductDescriptionBinding::class.java, "bind", "bind(Landroid/view/View;)Lde/fenrorel/lounge/databinding/PdpProductDescriptionBinding;", 0)
    }
}
