package app.account

/**
 * A message that the personal details overview shows once in a snackbar.
 */
sealed class SnackbarMessage
