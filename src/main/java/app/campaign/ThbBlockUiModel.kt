/*
 * A THB block with optional call-to-action text and link, image ratio and centering, a fixed id of
 * -2, and a type equal to THB's enum ordinal.
 */
package app.campaign

import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import app.reminder.ui.ReminderUiUtils

data class ThbBlockUiModel(
    override val properties: BaseProperties,
    val ctaText: String?,
    val link: ReminderUiUtils?,
    val imageRatio: Float,
    val centerImage: Boolean,
) : BlockUiModel(properties) {

    override val id: Long = -2L

    override val type: Int = SolnoMexBlockType.THB.ordinal
}
