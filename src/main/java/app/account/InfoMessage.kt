package app.account

/**
 * A message that is not an error text of a request; isError still marks it as a failure.
 */
data class InfoMessage(val message: String, val isError: Boolean) : SnackbarMessage()
