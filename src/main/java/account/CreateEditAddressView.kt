package account

/**
 * The address form as its presenter reaches it: error and success messages.
 */
interface CreateEditAddressView {
    fun showMessage(message: String)

    fun showMessageDetailed(message: String)
}
