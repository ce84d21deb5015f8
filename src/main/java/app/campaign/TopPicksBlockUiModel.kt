/*
 * A top-picks carousel block of campaign items with a see-all label; its properties are always
 * TOP_PICKS and its id is always -11.
 */
package app.campaign

import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import kotlinx.collections.immutable.ImmutableList

data class TopPicksBlockUiModel(
    val title: String,
    val carouselItems: ImmutableList<CampaignModel>,
    val seeAllAccessibilityLabel: String,
) : BlockUiModel(BaseProperties(SolnoMexBlockType.TOP_PICKS)) {

    override val id: Long = -11L
}
