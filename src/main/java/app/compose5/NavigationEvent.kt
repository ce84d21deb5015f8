package app.compose5

/**
 * Where the order overview navigates next: order details, a tracking link or a recommended
 * article.
 */
interface NavigationEvent
