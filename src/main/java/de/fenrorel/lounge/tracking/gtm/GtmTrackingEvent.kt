/*
 * Sealed root of the GTM events, which lets the dispatcher accept them and branch on their type.
 */
package de.fenrorel.lounge.tracking.gtm

import de.fenrorel.lounge.tracking.TrackingEvent

sealed class GtmTrackingEvent : TrackingEvent()
