/*
 * Finds seven required children of a measurements view and passes them with the root into
 * PdpMeasurementsBinding. Each lookup is checked right away. The first missing ID throws a
 * NullPointerException that names the resource, and no binding is built. The casts also set each
 * child's type: one button, one plain separator, two dropdown containers of different types and
 * three text views. The companion holds the shared binder, which is used as a (View) -> binding
 * function.
 */
package pdp.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.catalog.binding.PdpMeasurementsBinding
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.lux.listitem.LuxDropdownListItem
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
class PdpProductDetailMeasurementsItemBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Lambda<PdpMeasurementsBinding>(arity), (View) -> PdpMeasurementsBinding {

    override fun invoke(p1: View): PdpMeasurementsBinding {
        // The mini wishlist button is looked up first, so its absence is reported ahead of any
        // other missing child.
        val id_addToWishlistButtonMini = ViewBindings.findChildViewById<View>(p1, 2131361965) as LuxButton?
        if (id_addToWishlistButtonMini == null) {
          val missingId = p1.resources.getResourceName(2131361965)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The separator is only checked for presence, so no cast is applied.
        val id_lux_separator_default = ViewBindings.findChildViewById<View>(p1, 2131362612)
        if (id_lux_separator_default == null) {
          val missingId = p1.resources.getResourceName(2131362612)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val id_lux_text_regular_title = ViewBindings.findChildViewById<View>(p1, 2131362889) as TextView?
        if (id_lux_text_regular_title == null) {
          val missingId = p1.resources.getResourceName(2131362889)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // This menu must be a LinearLayout, while the one with answers below must be a
        // LuxDropdownListItem; swapping their IDs would fail the casts.
        val id_measurementsDropDownMenu = ViewBindings.findChildViewById<View>(p1, 2131362902) as LinearLayout?
        if (id_measurementsDropDownMenu == null) {
          val missingId = p1.resources.getResourceName(2131362902)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val id_measurementsDropDownMenuWithAnswers = ViewBindings.findChildViewById<View>(p1, 2131362903) as LuxDropdownListItem?
        if (id_measurementsDropDownMenuWithAnswers == null) {
          val missingId = p1.resources.getResourceName(2131362903)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The two marketing sections use adjacent IDs, and both must be TextViews.
        val id_measurementsMarketingSection1 = ViewBindings.findChildViewById<View>(p1, 2131363120) as TextView?
        if (id_measurementsMarketingSection1 == null) {
          val missingId = p1.resources.getResourceName(2131363120)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val id_measurementsMarketingSection2 = ViewBindings.findChildViewById<View>(p1, 2131363121) as TextView?
        if (id_measurementsMarketingSection2 == null) {
          val missingId = p1.resources.getResourceName(2131363121)
          throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The seven children go in lookup order after the root, and the binding's constructor must
        // take them in that order.
        return PdpMeasurementsBinding(p1,
            id_addToWishlistButtonMini,
            id_lux_separator_default,
            id_lux_text_regular_title,
            id_measurementsDropDownMenu,
            id_measurementsDropDownMenuWithAnswers,
            id_measurementsMarketingSection1,
            id_measurementsMarketingSection2)
    }

    companion object {

        @JvmField
        val binder = PdpProductDetailMeasurementsItemBinder(
            1,
            PdpMeasurementsBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lde/fenrorel/lounge/databinding/PdpProductDetailMeasurementsItemBinding;",
            0
        )
    }
}
