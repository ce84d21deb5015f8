package app.notification

/** The top picks block's submit click (ScreenRenderer kind 9); TopPicksEventReceiver takes NotificationCallback events. */
object NotificationSecondaryAction : NotificationCallback
