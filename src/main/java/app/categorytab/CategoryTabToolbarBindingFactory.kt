/*
 * Builds a CollapsingHeaderBinding from an inflated layout root by looking up the app bar, header
 * image and list by ID, and fails as soon as any required view is absent.
 */
package app.categorytab

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.solnomex.binding.CollapsingHeaderBinding
import de.fenrorel.lounge.collapsingtopbar.LoungeAppBarLayout
import de.fenrorel.lounge.collapsingtopbar.NestedCoordinatorLayout
import de.fenrorel.lounge.imageview.RatioImageView
import de.fenrorel.lounge.lux.Toolbar
import de.fenrorel.lounge.solnomex.impl.feature.R

internal object CategoryTabToolbarBindingFactory : (View) -> CollapsingHeaderBinding {

    override fun invoke(rootView: View): CollapsingHeaderBinding {
        val appBar = rootView.requireChild(R.id.collapsing_header_app_bar) as LoungeAppBarLayout
        val image = rootView.requireChild(R.id.collapsing_header_image) as RatioImageView
        val list = rootView.requireChild(R.id.collapsing_header_list) as RecyclerView
        // The toolbar is not stored in the binding; it is looked up only so that a layout without
        // it fails here too.
        rootView.requireChild(R.id.collapsing_header_toolbar) as Toolbar
        return CollapsingHeaderBinding(
            rootView as NestedCoordinatorLayout,
            appBar,
            image,
            list,
        )
    }

    /**
     * Throws NullPointerException with the resource name of the missing ID instead of returning
     * null, so a caller never gets a partly filled binding.
     */
    private fun View.requireChild(id: Int): View {
        return ViewBindings.findChildViewById(this, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ${resources.getResourceName(id)}"
            )
    }
}
