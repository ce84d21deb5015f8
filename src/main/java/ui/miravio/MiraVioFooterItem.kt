/*
 * A footer entry that also acts as ErrorDetails: title returns link and code returns linkFragment,
 * so title is null whenever link is.
 */
package ui.miravio

import app.catalog.uimodel.ErrorDetails

data class MiraVioFooterItem(
    override val message: String,
    val linkFragment: String,
    val link: String?
) : MiraVioItem, ErrorDetails {

    override val title: String?
        get() = link

    override val code: String
        get() = linkFragment

    // The fixed key takes part in hashCode and toString ahead of the other properties.
    override fun hashCode(): Int {
        var result = KEY.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + linkFragment.hashCode()
        // A null link contributes 0, and equals stays the generated one, comparing only the three
        // properties.
        return 31 * result + (link?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "MiraVioFooterItem(key=$KEY, message=$message, linkFragment=$linkFragment, link=$link)"
    }

    private companion object {
        const val KEY = "new_deals_footer"
    }
}
