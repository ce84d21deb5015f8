/*
 * Block UI model for a campaigns list, always built with SolnoMexBlockType.NEW_DEALS.
 */
package ui.miravio

import app.campaign.BaseProperties
import app.campaign.BlockUiModel
import kotlinx.collections.immutable.ImmutableList
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

data class MiraVioBlockUiModel(
    val campaigns: ImmutableList<*>
) : BlockUiModel(BaseProperties(SolnoMexBlockType.NEW_DEALS)) {
    /**
     * Declared in the body, so the data-class equals and hashCode ignore it; every instance
     * reports -3.
     */
    override val id: Long = -3L
}
