package app.tabs.model

/**
 * The carousel was swiped.
 */
object TabSwiped : TabEvent
