/*
 * Builds a `SettingsFragmentBinding` from an inflated settings layout. It looks up each required
 * child view by id and hands the views to the binding's constructor. Each lookup fails fast with a
 * `NullPointerException` that names the missing resource, so an incomplete layout never produces a
 * half-filled binding. The lookups run in source order, so the first missing id in that order is
 * the one reported. The root must be a `RelativeLayout`.
 */
package settings

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.SettingsFragmentBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.lux.cta.LuxButton

/**
 * Holds no state, so one shared instance serves every bind call.
 */
object SettingsFragmentBindingFactory {

    /**
     * Pass the root view of the settings layout, not a child of it, because the lookups search
     * below the given view.
     */
    fun bind(view: View): SettingsFragmentBinding {
        // Every lookup follows the same pattern. `findChildViewById` returns null when no view
        // below the root has the id, and the elvis branch turns that into an exception whose
        // message comes from `getResourceName`. For example, a layout without
        // `chooseCountryButton` fails with that id's full resource name.
        val id = ViewBindings.findChildViewById<TextView>(view, R.id.chooseCountryButton) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.chooseCountryButton))
        val view2 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.chooseCountryLayout) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.chooseCountryLayout))
        val view3 = ViewBindings.findChildViewById<TextView>(view, R.id.customerCareButton) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.customerCareButton))
        val view4 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.customerCareLayout) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.customerCareLayout))
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.faqButton) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.faqButton))
        val view5 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.faqLayout) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.faqLayout))
        val luxButton = ViewBindings.findChildViewById<LuxButton>(view, R.id.feelbackButton) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.feelbackButton))
        val view6 = ViewBindings.findChildViewById<TextView>(view, R.id.feelbackCharacters) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.feelbackCharacters))
        val view7 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.feelbackLayout) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.feelbackLayout))
        val textView2 = ViewBindings.findChildViewById<TextView>(view, R.id.impressumButton) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.impressumButton))
        val view8 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.impressumLayout) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.impressumLayout))
        val view9 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.installAckeeReporting) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.installAckeeReporting))
        val view10 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.inviteFriends) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.inviteFriends))
        // The scroll view and the `settingsView` layout are looked up separately, and each becomes
        // its own constructor argument.
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.settingsScroll) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settingsScroll))
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.settingsView) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.settingsView))
        val textView3 = ViewBindings.findChildViewById<TextView>(view, R.id.shippingButton) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.shippingButton))
        val view11 = ViewBindings.findChildViewById<TextView>(view, R.id.shopName) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.shopName))
        val view12 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.shopNameLayout) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.shopNameLayout))
        // The toolbar is only required to be present; it is not part of the binding.
        ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.topContainer) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.topContainer))
        val textView4 = ViewBindings.findChildViewById<TextView>(view, R.id.version) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.version))
        // The arguments are positional: first the root, then the lookups in the order they appear
        // above, without the toolbar. Many of them share a type, such as the `TextView` and
        // `FrameLayout` entries, so swapping two would still compile but bind the wrong view to a
        // field. Any edit here must keep this order in line with the constructor's parameters. The
        // cast throws `ClassCastException` if the root is not a `RelativeLayout`.
        return SettingsFragmentBinding(view as RelativeLayout,id,view2,view3,view4,textView,view5,luxButton,view6,view7,textView2,view8,view9,view10,scrollView,linearLayout,textView3,view11,view12,linearLayout2,textView4)
    }
}
