/*
 * Holds per-activity switches for tracking scope, in-app messaging, link tracking and animations,
 * which subclasses of BaseActivity change by overriding activityOptions.
 */
package de.fenrorel.lounge.ui.base

class ActivityOptions(
    val isOutOfTrackingScope: Boolean = false,
    val isInAppMessagingEnabled: Boolean = true,
    val isAutoLinkTrackingEnabled: Boolean = true,
    val disableAnimation: Boolean = false,
    val useFadeAnimation: Boolean = false,
    val animateFragmentTransitions: Boolean = true
)
