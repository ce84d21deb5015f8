package messages

/** A view that shows an informational message to the user. */
interface MessageView {
    fun showMessage(message: String)
}
