package account.address2

/**
 * An entry of the account menu: its title, an optional icon and a key that tells the entries
 * apart.
 */
interface AccountMenuItem {
    val titleResId: Int
    val key: String
    val iconResId: Int?
        get() = null
}
