/*
 * Singleton loyalty menu entry, action and app event; among the menu objects shown, only this one
 * sets an icon.
 */
package account.address2

import app.events.AppEvent
import de.fenrorel.lounge.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object OpenLoyalty : AppEvent(), AccountMenuItem, AccountAction {
    /**
     * The property type is nullable, but this object always supplies a drawable.
     */
    override val iconResId: Int? = R.drawable.ic_loyalty_module_highlight
    override val titleResId: Int = R.string.profile_loyalty_module_title
    override val key: String = "loaylty"
}
