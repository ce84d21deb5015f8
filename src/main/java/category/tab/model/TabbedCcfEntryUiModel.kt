package category.tab.model

import app.campaign.BaseProperties
import app.campaign.BlockUiModel
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

/**
 * One category entry of a cross-campaign tab: its title and icon, and whether a divider follows
 * it (set on the tab's last category). A click hands on the category id.
 */
data class TabbedCcfEntryUiModel(
    val categoryId: Int,
    val title: String,
    val iconUrl: String?,
    val divider: Boolean,
) : BlockUiModel(BaseProperties(SolnoMexBlockType.TABBED_CCF_ENTRY)) {
    override val id: Long = categoryId.toLong()
}
