package account.address2

import de.fenrorel.lounge.R
import kotlinx.parcelize.Parcelize

/**
 * An entry of the account menu: its title, an optional icon and a key that tells the entries
 * apart.
 */
interface AccountMenuItem {
    val titleResId: Int
    val key: String
    val iconResId: Int?
        get() = null

    /** The entry that opens the "more" tab (settings); the view model tracks it as "more". */
    @Parcelize
    data object OpenPersonalDetails : AccountMenuItem, AccountAction {
        override val titleResId: Int = R.string.settings_title
        override val key: String = "more"
    }
}
