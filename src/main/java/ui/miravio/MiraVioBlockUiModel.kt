package ui.miravio

import app.campaign.BaseProperties
import app.campaign.BlockUiModel
import kotlinx.collections.immutable.ImmutableList as CampaignList
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

data class MiraVioBlockUiModel(
    val campaigns: CampaignList<*>
) : BlockUiModel(BaseProperties(SolnoMexBlockType.NEW_DEALS)) {
    /**
     * Every instance reports this same id, whatever campaigns it holds.
     */
    override val id: Long = -3L
}
