package rf

/** The notification permission prompt's answer: none yet, allowed or denied. */
sealed interface NotificationPermissionState {
    object Initial : NotificationPermissionState
    object Allowed : NotificationPermissionState
    object Denied : NotificationPermissionState
}
