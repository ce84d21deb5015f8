package app.notification

/** The top picks block's share click (ScreenRenderer kind 9); TopPicksEventReceiver takes NotificationCallback events. */
object NotificationCloseAction : NotificationCallback
