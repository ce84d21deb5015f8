/*
 * Drives a notification permission prompt: it holds the user's answer as a StateFlow, turns
 * request-button clicks into one-shot events for whoever collects requestPermissionEvents, and
 * reports each answer to analytics. Allow and don't-allow set the state to Allowed or Denied
 * before tracking. Skip only tracks and leaves the state as it was. loadState puts the state back
 * to Initial. When the view model is cleared, it drops the listener on the callbacks object it was
 * given.
 */
package de.fenrorel.lounge.notificationpermission.viewmodel

import app.ui.base.NoPreconditions
import app.ui.base.PreconditionedViewModel as BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import pf.NotificationPermissionActions
import pf.NotificationPermissionCallbacks
import rf.NotificationPermissionState
import app.tracking5.GtmBundleEvent as TrackingEvent
import sf.Tracker

class NotificationPermissionViewModel(private val callbacks: NotificationPermissionCallbacks,
                                      private val tracker: Tracker)
    : BaseViewModel(NoPreconditions), NotificationPermissionActions {

    private val mutableState = MutableStateFlow<NotificationPermissionState>(NotificationPermissionState.Initial)
    val state: StateFlow<NotificationPermissionState> = mutableState.asStateFlow()

    /**
     * CONFLATED keeps only the latest pending click, so taps made while nothing is collecting
     * merge into one request instead of queueing.
     */
    private val requestPermissionChannel = Channel<Unit>(Channel.CONFLATED)

    /** One event a click on the request button: the activity then asks the system for the permission. */
    val requestPermissionEvents = requestPermissionChannel.receiveAsFlow()

    fun requestPermissionClicked() {
        // trySend never suspends, and a conflated channel always has room, so the click handler
        // returns at once.
        requestPermissionChannel.trySend(Unit)
    }

    /** The prompt opens with nothing answered. */
    fun loadState() {
        mutableState.value = NotificationPermissionState.Initial
    }

    override fun onSkipClicked() {
        tracker.analytics.track(
            TrackingEvent(
                "pn_system_Skip|PN|System Prompt|Screen - PN System Prompt",
                "app.screen.systemPNprompt",
                null
            )
        )
    }

    override fun onAllowClicked() {
        mutableState.value = NotificationPermissionState.Allowed
        tracker.analytics.track(
            TrackingEvent(
                "pn_system_Allow|PN|System Prompt|Screen - PN System Prompt",
                "app.screen.systemPNprompt",
                null
            )
        )
    }

    override fun onDontAllowClicked() {
        mutableState.value = NotificationPermissionState.Denied
        tracker.analytics.track(
            TrackingEvent(
                "pn_system_Dont Allow|PN|System Prompt|Screen - PN System Prompt",
                "app.screen.systemPNprompt",
                null
            )
        )
    }

    override fun onCleared() {
        // Clearing the listener stops the callbacks object from keeping a reference to the
        // listener once this view model is gone.
        callbacks.listener = null
    }
}
