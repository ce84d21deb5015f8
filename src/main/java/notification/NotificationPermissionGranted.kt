package notification

import app.notification.NotificationPermissionEvent

/** The notification permission was granted. */
object NotificationPermissionGranted : NotificationPermissionEvent
