package app.campaign

import uimodel.IdentifiableUiModel

/*
    Base class of block ui models such as CampaignBlockUiModel.
 */
abstract class BlockUiModel(
        open val properties: BaseProperties
) : IdentifiableUiModel {

    /**
     * The view type is the block type's ordinal, so reordering SolnoMexBlockType entries changes
     * it.
     */
    override val type: Int
        get() = properties.blockType.ordinal

    fun headerImageUrl() = properties.headerMedia?.imageUrl
}
