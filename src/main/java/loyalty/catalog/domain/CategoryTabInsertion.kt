package loyalty.catalog.domain

import app.campaign.BlockUiModel
import de.fenrorel.lounge.solnomex.ui.provider.CategoryTabInsertion.ItemListType

/**
 * By default an insertion targets open campaigns with priority 0 and excludes nothing.
 */
data class CategoryTabInsertion(
    val position: Int,
    val models: List<BlockUiModel>,
    val campaignIdsToExclude: List<String>? = null,
    val itemListType: ItemListType = ItemListType.OpenCampaigns,
    val priority: Int = 0
)

/** The name the tab's block providers and mapper give the insertion. */
typealias TabInsertion = CategoryTabInsertion
