package messages

/** A view that shows an error message to the user. */
interface ErrorMessageView {
    fun showError(message: String)
}
