package addresses

/**
 * The address list screen as its presenter reaches it: a message is shown in place of the list.
 */
interface AddressOverviewView {
    fun showMessage(message: String)
}
