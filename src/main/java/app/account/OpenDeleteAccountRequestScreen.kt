package app.account

/**
 * Opens the screen that requests the deletion of the account.
 */
object OpenDeleteAccountRequestScreen : NavigationEvent()
