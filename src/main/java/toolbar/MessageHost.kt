package toolbar

/** A screen that shows messages and action errors to the user. */
interface MessageHost {
    fun showMessage(message: String)

    fun onActionCallback(message: String)
}
