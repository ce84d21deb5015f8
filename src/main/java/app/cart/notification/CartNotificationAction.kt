package app.cart.notification

/**
 * What the cart notification service is told to do (CartNotificationInitializer publishes it on the
 * manager's statusFlow): START when an activity starts with at least a minute left, STOP otherwise.
 */
enum class CartNotificationAction {
    START,
    STOP
}
