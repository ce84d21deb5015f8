/*
 * A loyalty event that carries a URL string, and whose toString tags it as OpenLink.
 */
package app.loyalty3

data class OpenLinkEvent(val url: String) : LoyaltyEvent {
    override fun toString(): String {
        return "OpenLink(url=$url)"
    }
}
