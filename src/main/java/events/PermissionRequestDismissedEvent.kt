package events

import catalog.event.ScreenEvent

/** The search catalog's notification permission prompt was dismissed without an answer. */
object PermissionRequestDismissedEvent : ScreenEvent
