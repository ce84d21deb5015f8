package de.fenrorel.lounge.cart.notification

/**
 * The cart notification service's lifecycle, as CartNotificationServiceState holds it: not yet
 * initialized, then running in the foreground with its notification.
 */
object CartNotificationServiceLifecycle {

    /** Ordered: a later state is "at least" every earlier one. */
    enum class State {
        NOT_INITIALIZED,
        FOREGROUND;

        fun isAtLeast(state: State): Boolean = compareTo(state) >= 0
    }
}
