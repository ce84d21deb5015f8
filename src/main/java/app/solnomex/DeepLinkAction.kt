package app.solnomex

/**
 * What a deep link asks the home screen to do once it is shown.
 */
sealed interface DeepLinkAction
