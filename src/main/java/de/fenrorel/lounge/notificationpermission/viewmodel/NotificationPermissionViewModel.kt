package de.fenrorel.lounge.notificationpermission.viewmodel

import hi.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pf.NotificationPermissionActions
import pf.NotificationPermissionCallbacks
import rf.NotificationPermissionState
import rh.TrackingEvent
import sf.Tracker

/**
 * Turns clicks on the notification permission prompt into state and sends one analytics event per
 * click, all on the same screen key.
 */
class NotificationPermissionViewModel(private val callbacks: NotificationPermissionCallbacks,
                                      private val tracker: Tracker)
    : BaseViewModel(), NotificationPermissionActions {

    private val mutableState = MutableStateFlow<NotificationPermissionState>(NotificationPermissionState.Initial)
    val state: StateFlow<NotificationPermissionState> = mutableState.asStateFlow()

    /**
     * Skip only tracks the click. State keeps its current value, so observers see no change.
     */
    override fun onSkipClicked() {
        tracker.analytics.track(
            TrackingEvent(
                "pn_system_Skip|PN|System Prompt|Screen - PN System Prompt",
                "app.screen.systemPNprompt",
                Tracker.currentScreen()
            )
        )
    }

    override fun onAllowClicked() {
        // State is set before tracking, so observers see Allowed even if the tracking call throws.
        mutableState.value = NotificationPermissionState.Allowed
        tracker.analytics.track(
            TrackingEvent(
                "pn_system_Allow|PN|System Prompt|Screen - PN System Prompt",
                "app.screen.systemPNprompt",
                Tracker.currentScreen()
            )
        )
    }

    override fun onDontAllowClicked() {
        mutableState.value = NotificationPermissionState.Denied
        tracker.analytics.track(
            TrackingEvent(
                "pn_system_Dont Allow|PN|System Prompt|Screen - PN System Prompt",
                "app.screen.systemPNprompt",
                Tracker.currentScreen()
            )
        )
    }

    /**
     * Drops the listener reference so callbacks no longer holds it once this view model is
     * cleared.
     */
    override fun onCleared() {
        callbacks.listener = null
    }
}
