/*
 * Checks that a product-detail view has eight required children, by ID and by type, before handing
 * the view to PdpDetailsBinding.bind. The lookups run in a fixed order, and the first missing
 * child stops the work with a NullPointerException that names its resource. The fetched references
 * serve only as checks; the returned binding is built by bind from the same root. A shared
 * instance in the companion lets callers pass the binder as a (View) -> binding function.
 */
package pdp.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import de.fenrorel.lounge.databinding.PdpDetailsBinding
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.lux.listitem.LuxDropdownListItem
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
class PdpProductDetailItemBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Lambda<PdpDetailsBinding>(arity), (View) -> PdpDetailsBinding {

    override fun invoke(p1: View): PdpDetailsBinding {
        // The separator is only checked for presence, so any View type is accepted here.
        val id_accordion_separator = ViewBindings.findChildViewById<View>(p1, 2131362362)
        if (id_accordion_separator == null) {
          // getResourceName gives the full package:type/name form of the ID, so the message names
          // the exact missing view.
          val missingId = p1.resources.getResourceName(2131362362)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The nullable cast lets a missing view reach the null check, but a view of another type
        // throws ClassCastException first.
        val id_addToWishListButton = ViewBindings.findChildViewById<View>(p1, 2131362540) as LuxButton?
        if (id_addToWishListButton == null) {
          val missingId = p1.resources.getResourceName(2131362540)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val id_addToWishlistWeb = ViewBindings.findChildViewById<View>(p1, 2131362585) as LuxButton?
        if (id_addToWishlistWeb == null) {
          val missingId = p1.resources.getResourceName(2131362585)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val id_pdp_brand_text = ViewBindings.findChildViewById<View>(p1, 2131362842) as TextView?
        if (id_pdp_brand_text == null) {
          val missingId = p1.resources.getResourceName(2131362842)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val id_pdp_productPrice = ViewBindings.findChildViewById<View>(p1, 2131362865) as TextView?
        if (id_pdp_productPrice == null) {
          val missingId = p1.resources.getResourceName(2131362865)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val id_pdp_title_text = ViewBindings.findChildViewById<View>(p1, 2131362866) as TextView?
        if (id_pdp_title_text == null) {
          val missingId = p1.resources.getResourceName(2131362866)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The notice must be a LuxDropdownListItem, and the section below must be a LinearLayout;
        // each cast enforces its type.
        val id_product_notice = ViewBindings.findChildViewById<View>(p1, 2131362898) as LuxDropdownListItem?
        if (id_product_notice == null) {
          val missingId = p1.resources.getResourceName(2131362898)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val id_product_section = ViewBindings.findChildViewById<View>(p1, 2131362899) as LinearLayout?
        if (id_product_section == null) {
          val missingId = p1.resources.getResourceName(2131362899)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // Every view looked up above is there: the layout's binding takes its views from the same
        // root.
        return PdpDetailsBinding.bind(p1)
    }

    companion object {

        /**
         * The arity of 1 matches the single View argument that invoke takes.
         */
        @JvmField
        val binder = PdpProductDetailItemBinder(
            1,
            PdpDetailsBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lde/fenrorel/lounge/databinding/PdpProductDetailItemBinding;",
            0
        )
    }
}
