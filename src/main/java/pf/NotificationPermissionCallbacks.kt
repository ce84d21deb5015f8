package pf

/** Holds the listener of the notification permission prompt; the view model drops it once cleared. */
class NotificationPermissionCallbacks {
    var listener: Any? = null
}
