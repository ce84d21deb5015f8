package app.campaign

import app.catalog.uimodel.ErrorDetails
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

data class PriceFooterUiModel(
    override val message: String,

    /**
     *  To identify a fragment annotated by any format.
     */
    val linkFragment: String?,

    val link: String?,

    override val properties: BaseProperties
) : BlockUiModel(properties), ErrorDetails {

    /**
     * Taken from the ordinal, so reordering SolnoMexBlockType changes this value.
     */
    override val type: Int = SolnoMexBlockType.PRICE_FOOTER.ordinal

    override val id: Long = -8

    /**
     * ErrorDetails title maps to link, and code maps to linkFragment.
     */
    override val title: String?
        get() = link

    override val code: String?
        get() = linkFragment
}
