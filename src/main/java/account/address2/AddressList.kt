package account.address2

/**
 * The rows of the address overview, header first.
 */
data class AddressList(val items: List<ListItem>)
