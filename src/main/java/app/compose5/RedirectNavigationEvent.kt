package app.compose5

/**
 * Navigation event that leaves the in-app order overview for the redirect the app config asks for.
 */
object RedirectNavigationEvent : NavigationEvent
