/*
 * Block model for an expandable campaign list that holds the campaigns and a count of further
 * campaigns.
 */
package app.campaign

import kotlinx.collections.immutable.ImmutableList
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

data class ExpandCampaignListUiModel(
    val campaigns: ImmutableList<*>,
    val moreCampaignsCount: Int
) : BlockUiModel(BaseProperties(SolnoMexBlockType.EXPAND_CAMPAIGN_LIST)) {

    /**
     * Fixed id, the same for every instance.
     */
    override val id: Long
        get() = -14
}
