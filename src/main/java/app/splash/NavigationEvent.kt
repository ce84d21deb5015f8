package app.splash

/**
 * The splash's one navigation event: the start has finished and the splash hands on to the next
 * screen.
 */
object NavigationEvent
