/*
 * Singleton account menu entry and action for help, keyed "help".
 */
package account.address2

import de.fenrorel.lounge.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object OpenHelp : AccountMenuItem, AccountAction {
    override val titleResId: Int = R.string.profile_help
    override val key: String = "help"
}
