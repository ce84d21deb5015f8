/*
 * Produces one of two lazy results for the toolbar fragment. With kind 0, it builds a BlockAdapter
 * for only the open-campaign and space blocks, with events routed to onEvent. With any other kind,
 * it scrolls the header list.
 */
package app.categorytab

import blocks.BlockAdapter
import app.campaign2.CampaignUtils
import de.fenrorel.lounge.solnomex.ui.CategoryTabToolbarFragment
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import scopes.bindEvents

internal class ToolbarContentProvider(
    private val fragment: CategoryTabToolbarFragment,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> fragment.itemContentScopes.filterKeys { categoryType ->
            categoryType == SolnoMexBlockType.OPEN_CAMPAIGN || categoryType == SolnoMexBlockType.SPACE
        }
            .let { BlockAdapter.create(bindEvents(it, fragment::onEvent)) }
        else -> {
            // This runs only while the fragment has a view. It scrolls by a third of the image
            // height using integer division, so a 301-pixel image scrolls by 100.
            if (fragment.view != null) {
                fragment.binding.let { binding ->
                    CampaignUtils.nestedScrollBy(binding.list, binding.image.measuredHeight / 3)
                }
            }
            // Unit is returned whether or not the scroll ran.
            Unit
        }
    }
}
