/*
 * Checks a safety-detail view for its dropdown item and its text view, then wraps both with the
 * root in DropdownItemBinding. A missing child throws a NullPointerException that names the
 * resource. The companion keeps one shared binder instance.
 */
package pdp.listeners

import android.view.View
import android.widget.TextView
import app.catalog.binding.DropdownItemBinding
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.lux.listitem.LuxDropdownListItem
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
class PdpProductDetailSafetyItemBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Lambda<DropdownItemBinding>(arity), (View) -> DropdownItemBinding {

    override fun invoke(p1: View): DropdownItemBinding {
        // The dropdown is checked first, so if both children are missing, only this ID is
        // reported.
        val id_product_safety = ViewBindings.findChildViewById<View>(p1, 2131362904) as LuxDropdownListItem?
        if (id_product_safety == null) {
          val missingId = p1.resources.getResourceName(2131362904)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The text child must be a TextView, or the cast throws before the null check.
        val id_safetyTV = ViewBindings.findChildViewById<View>(p1, 2131362917) as TextView?
        if (id_safetyTV == null) {
          val missingId = p1.resources.getResourceName(2131362917)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The arguments go in the order root, dropdown, text to match DropdownItemBinding's
        // constructor.
        return DropdownItemBinding(p1,
            id_product_safety,
            id_safetyTV)
    }

    companion object {

        /**
         * This one instance is the binder callers share, typed as a function from View to the
         * binding.
         */
        @JvmField
        val binder = PdpProductDetailSafetyItemBinder(
            1,
            DropdownItemBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lde/fenrorel/lounge/databinding/PdpProductDetailSafetyItemBinding;",
            0
        )
    }
}
