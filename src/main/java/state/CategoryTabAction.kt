package state

/**
 * A one-off action that a category tab's state hands to its screen, such as scrolling to a tab.
 */
interface CategoryTabAction
