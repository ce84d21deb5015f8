package identity

/**
 * Marks a view model that one tab of the home feed owns (CategoryTabViewModel, keyed by its tab
 * tag); it declares no members.
 */
interface Identifiable
