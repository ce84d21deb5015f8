/*
 * Wraps one SolnoMexBlockType as a NotificationEventMarker value, with equality by that type.
 */
package app.notification

import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType

data class PauseOrDisposeEvent(
        val type: SolnoMexBlockType
) : NotificationEventMarker
