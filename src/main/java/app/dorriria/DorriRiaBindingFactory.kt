/*
 * Builds a DorriRiaFragmentBinding from an inflated root by looking up six child views in a fixed
 * order. The button and the two text views are passed on; the other three are only checked for
 * existence. On the first lookup that returns null, it throws with that view's resource name.
 * FACTORY is the one shared instance that fragments hand to viewBinding.
 */
package app.dorriria

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.DorriRiaFragmentBinding
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.modalbottomsheet.ModalBottomSheetDragHandleView

class DorriRiaBindingFactory : (View) -> DorriRiaFragmentBinding {

    companion object {
        /**
         * The class holds no state, so one instance serves every call.
         */
        val FACTORY: DorriRiaBindingFactory = DorriRiaBindingFactory()
    }

    override fun invoke(view: View): DorriRiaFragmentBinding {
        // Id of the view currently looked up, reported if that view is missing
        var id = 2131362427
        if ((ViewBindings.findChildViewById(view, 2131362427) as LinearLayout?) != null) {
            id = 2131362428
            val button = ViewBindings.findChildViewById(view, 2131362428) as LuxButton?
            if (button != null) {
                id = 2131362430
                val title = ViewBindings.findChildViewById(view, 2131362430) as TextView?
                if (title != null) {
                    id = 2131362432
                    if ((ViewBindings.findChildViewById(view, 2131362432) as ImageView?) != null) {
                        id = 2131362435
                        val subtitle = ViewBindings.findChildViewById(view, 2131362435) as TextView?
                        if (subtitle != null) {
                            id = 2131363150
                            if ((ViewBindings.findChildViewById(view, 2131363150) as ModalBottomSheetDragHandleView?) != null) {
                                // The root itself is cast to LinearLayout, so a root of another
                                // type throws ClassCastException instead of the missing-view
                                // error.
                                return DorriRiaFragmentBinding(view as LinearLayout, button, title, subtitle)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if the title lookup fails, id
        // still holds the title's id, and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
