package addresses

/**
 * The address check screen as its presenter reaches it: error and success messages.
 */
interface AddressVerificationView {
    fun showMessage(message: String)

    fun showMessageDetailed(message: String)
}
