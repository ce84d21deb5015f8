/*
 * Builds a HighlightsItemBinding from an inflated view by looking up three required children in a
 * fixed order. Each lookup happens only if the one before it succeeded. The first child that is
 * missing is reported by its resource name in a NullPointerException.
 */
package pdp.listeners

import android.view.View
import com.google.android.material.chip.ChipGroup
import androidx.viewbinding.ViewBindings.findChildViewById
import app.catalog.binding.HighlightsItemBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.lux.listitem.LuxSimpleListItem

object PdpHighlightsBinder : (View) -> HighlightsItemBinding {
    override fun invoke(rootView: View): HighlightsItemBinding {
        // Id reported when a required child view is missing
        var missingId = R.id.book_dot
        val bookDot = findChildViewById<View>(rootView, R.id.book_dot)
        if (bookDot != null) {
            // missingId moves ahead before each lookup, so a failure names the exact view that was
            // not found.
            missingId = R.id.chipGroup
            val chipGroup = findChildViewById<View>(rootView, R.id.chipGroup) as ChipGroup?
            if (chipGroup != null) {
                missingId = R.id.priceValue
                val priceValue = findChildViewById<View>(rootView, R.id.priceValue) as LuxSimpleListItem?
                if (priceValue != null) {
                    // The binding is returned only when all three children are found.
                    return HighlightsItemBinding(
                        rootView,
                        bookDot,
                        chipGroup,
                        priceValue,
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
