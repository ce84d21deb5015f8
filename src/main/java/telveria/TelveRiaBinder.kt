/*
 * Builds the fragment's view binding from its root view by looking up three required child views,
 * and throws as soon as any of them is missing.
 */
package telveria

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.TelveRiaFragmentBinding
import de.fenrorel.lounge.lux.cta.LuxButton

class TelveRiaBinder : Function1<View, TelveRiaFragmentBinding> {
    companion object {
        @JvmField
        val bindingFunction: TelveRiaBinder = TelveRiaBinder()
    }
    public override fun invoke(p0: View): TelveRiaFragmentBinding {
        // id is reassigned before each lookup, so on failure it still holds the ID of the first
        // view that was not found, and that ID names the resource in the exception.
        var id = R.id.country_chooser_router
        val countryList = ViewBindings.findChildViewById<View>(p0, id) as RecyclerView?
        if (countryList != null) {
            id = R.id.country_chooser__helper_text
            val helperText = ViewBindings.findChildViewById<View>(p0, id) as TextView?
            if (helperText != null) {
                id = R.id.country_chooser__choose_country_btn
                val chooseButton = ViewBindings.findChildViewById<View>(p0, id) as LuxButton?
                if (chooseButton != null) {
                    // The root is cast unchecked to ConstraintLayout, so a layout with a different
                    // root type throws a ClassCastException here.
                    return TelveRiaFragmentBinding(p0 as ConstraintLayout, countryList, helperText, chooseButton)
                }
            }
        }
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
