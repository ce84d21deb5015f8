package app.tabs.model

/**
 * The carousel's "see all" entry was tapped.
 */
object SeeAllTapped : TabEvent
