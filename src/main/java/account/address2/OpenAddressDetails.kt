/*
 * Singleton account menu entry, account action and app event for the addresses screen, keyed
 * "addresses".
 */
package account.address2

import app.events.AppEvent
import de.fenrorel.lounge.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object OpenAddressDetails : AppEvent(), AccountMenuItem, AccountAction {
    override val titleResId: Int = R.string.profile_addresses_item
    override val key: String = "addresses"
}
