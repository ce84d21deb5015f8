/*
 * A snackbar message carrying error text, which toString prints as Error(message=...).
 */
package app.account

data class ErrorMessage(val message: String) : SnackbarMessage() {
    override fun toString(): String = "Error(message=$message)"
}
