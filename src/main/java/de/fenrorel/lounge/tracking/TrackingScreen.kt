/*
 * Implemented by screens to expose their TrackingDefinitions.ScreenView value for tracking.
 */
package de.fenrorel.lounge.tracking

interface TrackingScreen {
    val screenType: TrackingDefinitions.ScreenView
}
