/*
 * Finds three required children of a material-detail view and builds PdpMaterialBinding straight
 * from them. Lookups run in order, and the first missing ID throws a NullPointerException that
 * names that resource. The companion keeps one shared binder usable as a (View) -> binding
 * function.
 */
package pdp.listeners

import android.view.View
import android.widget.TextView
import app.catalog.binding.PdpMaterialBinding
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.lux.listitem.LuxDropdownListItem
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
class PdpProductDetailMaterialItemBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Lambda<PdpMaterialBinding>(arity), (View) -> PdpMaterialBinding {

    override fun invoke(p1: View): PdpMaterialBinding {
        // The separator stays a plain View; only the two views after it are cast to specific
        // types.
        val id_accordion_separator = ViewBindings.findChildViewById<View>(p1, 2131362590)
        if (id_accordion_separator == null) {
          val missingId = p1.resources.getResourceName(2131362590)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val id_lux_text_regular_title = ViewBindings.findChildViewById<View>(p1, 2131362888) as TextView?
        if (id_lux_text_regular_title == null) {
          val missingId = p1.resources.getResourceName(2131362888)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // A child with this ID that is not a LuxDropdownListItem fails the cast with
        // ClassCastException, not the null check.
        val id_material_section = ViewBindings.findChildViewById<View>(p1, 2131362901) as LuxDropdownListItem?
        if (id_material_section == null) {
          val missingId = p1.resources.getResourceName(2131362901)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // Arguments go in the order root, separator, title, section, and the binding's constructor
        // expects exactly that order.
        return PdpMaterialBinding(p1,
            id_accordion_separator,
            id_lux_text_regular_title,
            id_material_section)
    }

    companion object {

        @JvmField
        val binder = PdpProductDetailMaterialItemBinder(
            1,
            PdpMaterialBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lde/fenrorel/lounge/databinding/PdpProductDetailMaterialItemBinding;",
            0
        )
    }
}
