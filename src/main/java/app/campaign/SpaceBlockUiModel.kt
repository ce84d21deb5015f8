/*
 * A spacer block that defaults to the SPACE block type and whose id is always -1.
 */
package app.campaign

import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

data class SpaceBlockUiModel(
    override val properties: BaseProperties = BaseProperties(SolnoMexBlockType.SPACE),
) : BlockUiModel(properties) {

    override val id: Long
        get() = -1L
}
