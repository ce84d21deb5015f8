/*
 * Uses one click listener class for several unrelated click actions. The integer action chooses
 * both the type that target is cast to and what the click does. If target does not have the type
 * its action expects, the cast throws when the view is clicked.
 */
package pdp.media

import android.view.View
import app.catalog3.CatalogItemViewHolder
import app.filters2.CategoriesFilterFragment
import app.dorriria.ErrorDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.lux.form.LuxPasswordFieldView

class MultiActionClickListener(private val action: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Reports the holder's item model to its listener as a shown recommendation.
            1 -> {
                val catalogItemViewHolder = target as CatalogItemViewHolder
                catalogItemViewHolder.listener.onRecommendationShown(catalogItemViewHolder.itemUiModel)
            }
            2 -> LuxPasswordFieldView.togglePasswordVisibility(target as LuxPasswordFieldView)
            3 -> {
                // Star projection lets one branch toggle a bottom sheet behavior of any view type.
                val behavior = target as BottomSheetBehavior<*>
                // Any state other than collapsed switches to collapsed; only collapsed expands.
                behavior.state = if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }
            // Sends a back press through the fragment's activity, which needs the fragment to be
            // attached.
            6 -> (target as CategoriesFilterFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {
                // Every action other than 1, 2, 3 and 6 ends here, including 4 and 5.
                val errorDialogFragment = target as ErrorDialogFragment
                val navigator = errorDialogFragment.navigator
                val activity = errorDialogFragment.requireActivity()
                val linkService = errorDialogFragment.linkService
                // Opens an internal source link in the fragment's activity, passing false for both
                // flags.
                navigator.openLink(activity, linkService.createSourceLink(Source.Internal).toUri(), false, false)
            }
        }
    }
}
