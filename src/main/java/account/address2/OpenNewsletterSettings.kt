/*
 * Singleton account menu entry and action for newsletter settings, keyed "newsletter_settings";
 * unlike some entries, it is not an AppEvent.
 */
package account.address2

import de.fenrorel.lounge.R
import kotlinx.parcelize.Parcelize

@Parcelize
data object OpenNewsletterSettings : AccountMenuItem, AccountAction {
    override val titleResId: Int = R.string.profile_newsletter_settings
    override val key: String = "newsletter_settings"
}
