/*
 * Pairs a button colour choice with an icon tint that may be null.
 */
package app.compose3

import androidx.compose.ui.graphics.Color
import de.fenrorel.lounge.solnomex.ui.compose.`ReminderButtonStyle$ButtonColor`

data class ReminderButtonStyle(
    val buttonColor: `ReminderButtonStyle$ButtonColor`,
    val iconTint: Color?
)
