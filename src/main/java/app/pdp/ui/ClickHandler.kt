/*
 * Handles clicks in one of two ways chosen by mode: 0 selects an interest item, and any other
 * value expands or collapses a catalog item's details section. The four constructor values are
 * untyped and cast inside each branch, so callers must pass the types that branch expects, or the
 * cast throws.
 */
package app.pdp.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.catalog.binding.CatalogItemBinding
import app.common2.SharedHelper
import app.tracking5.GtmBundleEvent
import app.util.paramsOf
import app.views.deselectOtherChildren
import de.fenrorel.lounge.pdp.ui.PdpFragment

class ClickHandler(
    private val holder: Any,
    private val preview: Any,
    private val scrollDown: Any,
    private val collapse: Any,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val helper = holder as SharedHelper
                val interest = preview as ActivityOptions2
                val img = scrollDown as ImageView
                val layout = collapse as LinearLayout
                (helper.onItemSelected as Function1<ActivityOptions2, *>)(interest)
                img.setSelected(true)
                // Marks the clicked image selected, then deselects the layout's other children.
                deselectOtherChildren(layout, img)
            }
            else -> {
                val binding = holder as CatalogItemBinding
                val detailsContainer: View = binding.detailsContainer
                // 0 is View.VISIBLE, so visible details mean this click collapses them and hidden
                // details mean it expands them.
                val isExpanded: Boolean = detailsContainer.visibility == 0
                // Collapsing sets both sections to 8 (View.GONE), so they take no space in the
                // layout.
                binding.extraDetails.visibility = if (isExpanded) 8 else 0
                detailsContainer.visibility = if (isExpanded) 8 else 0
                // Toggle icon drawable resources
                val iconRes: Int = if (isExpanded) 2131230988 else 2131231316
                binding.expandIcon.setImageResource(iconRes)
                // The tracking event is sent only when expanding, for example on a first click
                // over hidden details; collapsing sends nothing.
                if (!isExpanded) {
                    val tracker = (preview as PdpFragment).tracker()
                    val campaignId = scrollDown as String
                    val sku = collapse as String
                    tracker.trackingBus.dispatch(
                        GtmBundleEvent(
                            "pdp_sustainability_expand|ecc|product|EEC - PDP - Sustainable",
                            "app.screen.pdp",
                            paramsOf(
                                Pair("productCampaign", campaignId),
                                Pair("productSku", sku),
                            ),
                        ),
                    )
                }
            }
        }
    }
}
