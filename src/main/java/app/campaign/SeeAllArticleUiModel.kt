/*
 * Carousel item for a see-all entry; its type is the ordinal of CarouselItemType.SEE_ALL.
 */
package app.campaign

import de.fenrorel.lounge.solnomex.ui.model.CarouselItemType

data class SeeAllArticleUiModel(
    val image: String?,
    val buttonText: String
) : CampaignModel {

    override val type: Int = CarouselItemType.SEE_ALL.ordinal

    override val id: Long = -1
}
