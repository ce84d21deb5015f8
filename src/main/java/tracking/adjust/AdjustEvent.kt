/*
 * Immutable tracking action wrapping one AdjustEventName value, with value-based equality.
 */
package tracking.adjust

import de.fenrorel.lounge.tracking.adjust.AdjustEventName

data class AdjustEvent(val event: AdjustEventName) : AdjustTrackingAction()
