/*
 * Builds the address edit screen's binding from an inflated root view. It looks up five child
 * views by ID and throws if any is missing, naming the first missing one. Only the root, tabs and
 * pager are passed to the binding.
 */
package app.account

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.CreateEditAddressFragmentBinding
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.ui.view.LoungeProgressView

/**
 * @see CreateEditAddressFragmentBinding
 */
class CreateEditAddressBindingFactory : (View) -> CreateEditAddressFragmentBinding {

    override fun invoke(view: View): CreateEditAddressFragmentBinding {
        val progressView =
            view.findViewById<LoungeProgressView>(R.id.progress_view)
        val tabs = view.findViewById<TabLayout>(R.id.tabs)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val toolbarShadow = view.findViewById<View>(R.id.toolbar_shadow)
        val pager = view.findViewById<ViewPager2>(R.id.pager)
        // All five views must exist, even though progressView, toolbar and toolbarShadow are not
        // passed on.
        if (progressView == null ||
            tabs == null ||
            toolbar == null ||
            toolbarShadow == null ||
            pager == null
        ) {
            // The checks follow the lookup order, so if tabs and pager are both missing, the
            // message names tabs.
            val missingId =
                when {
                    progressView == null -> R.id.progress_view
                    tabs == null -> R.id.tabs
                    toolbar == null -> R.id.toolbar
                    toolbarShadow == null -> R.id.toolbar_shadow
                    else -> R.id.pager
                }
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(missingId)}"
            )
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return CreateEditAddressFragmentBinding(
            view as ConstraintLayout,
            tabs,
            pager
        )
    }
}
