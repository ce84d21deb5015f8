package app.account

/**
 * A screen that the personal details overview opens next. The overview clears the event once it
 * has navigated.
 */
sealed class NavigationEvent
