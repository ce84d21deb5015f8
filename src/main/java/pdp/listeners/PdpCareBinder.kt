/*
 * Builds a ProductDetailCareItemBinding from an inflated view by looking up three required
 * children in a fixed order. Each lookup happens only if the one before it succeeded. The first
 * child that is missing is reported by its resource name in a NullPointerException.
 */
package pdp.listeners

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBindings.findChildViewById
import app.catalog.binding.ProductDetailCareItemBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.lux.listitem.LuxDropdownListItem

object PdpCareBinder : (View) -> ProductDetailCareItemBinding {
    override fun invoke(rootView: View): ProductDetailCareItemBinding {
        // Id reported when a required child view is missing
        var missingId = R.id.careItemRoot
        val careItemRoot = findChildViewById<View>(rootView, R.id.careItemRoot)
        if (careItemRoot != null) {
            // missingId moves ahead before each lookup, so a failure names the exact view that was
            // not found.
            missingId = R.id.text
            val careText = findChildViewById<View>(rootView, R.id.text) as TextView?
            if (careText != null) {
                missingId = R.id.careValue
                val careValue = findChildViewById<View>(rootView, R.id.careValue) as LuxDropdownListItem?
                if (careValue != null) {
                    // The binding is returned only when all three children are found.
                    return ProductDetailCareItemBinding(
                        rootView,
                        careItemRoot,
                        careText,
                        careValue,
                    )
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id cannot be resolved, instead
        // of reaching the NullPointerException below.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
