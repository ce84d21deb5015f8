/*
 * Sealed root, so the dispatcher's accepts check and its when cover every Accengage event.
 */
package de.fenrorel.lounge.tracking.accengage

import de.fenrorel.lounge.tracking.TrackingEvent

sealed class AccengageEvent : TrackingEvent()
