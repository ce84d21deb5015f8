package pdp.listeners

import android.view.View
import androidx.core.view.isVisible
import app.catalog3.CatalogItemViewHolder
import app.catalog.binding.ProductDetailCareItemBinding
import de.fenrorel.lounge.lux.alert.InlineAlertView
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.tracking.ga.EventElement
import app.catalog.uimodel.EnergyLabelInfoUiModel
import filter.ui.model.SizeFilterValueListItem
import app.filters2.SizeFilterFragment

/**
 * Shared click listener; [key] selects which screen handler runs with [header] and [target].
 */
class ActionClickListener(
    val header: Any,
    val key: Int,
    val target: Any
) : View.OnClickListener {
    /**
     * key picks the branch; header and target are cast without checks, so a pair that does not
     * match the key throws ClassCastException. Keys outside 0 to 12 fall through to the My Filter
     * branch.
     */
    override fun onClick(view: View) {
        when (key) {
            /**
             * Care item
             */
            0 -> {
                header as ProductDetailCareItemBinding
                // The pre-click visibility drives everything below. The text and the dropdown both
                // flip to its inverse, and !visible means this click expands.
                val visible = header.pdpCareTextView.isVisible
                header.pdpCareTextView.isVisible = !visible
                header.careDropdown.setExpanded(!visible)
                (target as ProductDetailBinder).uiModel.also {
                    // Tracking runs after the toggle above, for the model that the rows show.
                    with(target.pdpTracker) {
                        if (!visible)
                            trackProductDetail(
                                "pdp_flyout_careExpand|PDP|Flyout|Event - PDP - Flyout",
                                product = it
                            )
                        else
                            trackProductDetail(
                                "pdp_flyout_careCollapse|PDP|Flyout|Event - PDP - Flyout",
                                product = it
                            )
                    }
                    // The extra expand event fires only on expand; collapsing sends just the
                    // collapse event above.
                    if (!visible)
                        target.pdpTracker.trackExpand(
                            EventElement.CARE_FLYOUT,
                            it.configSku
                        )
                }
            }

            1 -> (header as PdpFragment).onRecommendationClicked(target as EnergyLabelInfoUiModel)

            // The callback runs before the alert is hidden, so if it throws, the alert stays
            // visible.
            2 -> {
                (header as () -> Unit).invoke()
                (target as InlineAlertView).isVisible = false
            }

            3 -> (header as CatalogItemViewHolder).listener.onRecommendationClicked(target as EnergyLabelInfoUiModel)

            /**
             * Size Filter Item Click Listener
             */
            9 -> {
                val sizeFragment = header as SizeFilterFragment
                val sizeFilterItem = target as SizeFilterValueListItem
                val sizeFilterViewModel = sizeFragment.viewModel
                sizeFilterViewModel.toggleOption(sizeFilterItem, true)
            }
        }
    }
}
