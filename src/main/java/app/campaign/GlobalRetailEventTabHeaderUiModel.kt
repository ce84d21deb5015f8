/*
 * Header block holding a title and subtitle for a global retail event tab.
 */
package app.campaign

import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

data class GlobalRetailEventTabHeaderUiModel(
    val title: String,
    val subtitle: String
) : BlockUiModel(BaseProperties(SolnoMexBlockType.GLOBAL_RETAIL_EVENT_HEADER)) {

    override val id: Long
        get() = -16
}
