/*
 * Handles clicks on the catalog fragment. The selector, fixed at construction, picks one
 * behaviour: scroll to the top, go back or clear search focus, open the filter dialog, run the
 * action button, or, for any other selector, open the loyalty info dialog.
 */
package app.catalog2

import android.view.View
import com.google.android.gms.internal.measurement.A1_2
import de.fenrorel.lounge.catalog.ui.CampaignCatalogViewModel
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogNavigator

/** Click handlers of [CatalogFragment], chosen by [selector]. */
class CatalogClickListener(val fragment: CatalogFragment, val selector: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.selector) {
            // The fragment observer's selector 1 sets isNearTop. When it is true the list scrolls
            // smoothly to the top; from farther down it jumps there at once.
            0 -> if (fragment.isNearTop) {
                fragment.binding.catalogRecyclerView.smoothScrollToPosition(0)
            } else {
                fragment.binding.catalogRecyclerView.scrollToPosition(0)
            }
            // If the search field has focus, a press only clears that focus; back navigation
            // happens on a later press.
            1 -> if (fragment.isSearchCatalog() && fragment.binding.searchTextField.hasFocus()) {
                fragment.clearSearchFocus()
            } else {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            2 -> {
                fragment.tracker.trackEvent("catalog_myFilterSwitch_setMoreSize|catalog|myFilter|Event - Catalog - My Filter")
                A1_2.t(fragment.catalogArguments.catalogType, fragment.currentFilters, true, false, true, null)
                    .show(fragment.childFragmentManager, "filters")
            }
            3 -> fragment.handleActionButtonClick()
            else -> {
                // Only a campaign catalog tracks the banner click, but the loyalty dialog opens
                // for any view model.
                val model = fragment.viewModel as? CampaignCatalogViewModel
                if (model != null) {
                    model.loyaltyTracker.trackBannerClick()
                }
                fragment.loyaltyInfoDialogNavigator.show(
                    fragment.childFragmentManager,
                    LoyaltyInfoDialogNavigator.Source.CATALOG
                )
            }
        }
    }
}
