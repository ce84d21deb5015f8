/*
 * Handles a fragment's tap on a THB link. Type 0 shows a category tab toolbar screen in the host's
 * home tab. Any other type opens a universal link, trying fullUrl first and falling back to
 * appUrl.
 */
package app.lounge.actions

import androidx.fragment.app.Fragment
import de.fenrorel.lounge.solnomex.ui.CategoryTabToolbarFragment
import de.fenrorel.lounge.solnomex.ui.listener.ThbEventReceiver
import navigation.Host as TabbedFragmentHost
import app.reminder.ui.ReminderUiUtils
import app.campaign.UniversalLink
import app.campaign.CategoryTabThbLink
import uriparsing.toUriOrNull

/**
 * For type 0, link must be a CategoryTabThbLink, and for any other type a UniversalLink, or invoke
 * throws ClassCastException.
 */
class ThbLinkFunction(val owner: ThbEventReceiver, val link: ReminderUiUtils, val type: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        val fragment = p1 as Fragment
        when (type) {
            0 -> {
                val categoryTabTag = (link as CategoryTabThbLink).categoryTabTag
                val activity = fragment.activity
                // Hard cast, so a detached fragment or a non-host activity makes this throw.
                val host = activity as TabbedFragmentHost
                val toolbarFragment = CategoryTabToolbarFragment()
                toolbarFragment.categoryTabTag = categoryTabTag
                // The home shell's one way to show a screen in its main tab (tracked, tagged per category tab).
                host.showHome(toolbarFragment, true, "category_tab_$categoryTabTag")
            }
            else -> {
                val universalLink = link as UniversalLink
                val fullUrl = universalLink.fullUrl
                val messaging = owner.messaging
                val uri = fullUrl?.toUriOrNull()
                // Stays null when fullUrl is null or fails to parse, and otherwise holds
                // openLink's answer.
                val wasOpened: Boolean? = if (uri != null) {
                    val activity = fragment.requireActivity()
                    messaging.openLink(activity, uri, false, false)
                } else {
                    null
                }

                // The fallback runs on both false and null, so a missing fullUrl goes straight to
                // appUrl.
                if (wasOpened != true) {
                    val appUrl = universalLink.appUrl
                    val appUri = appUrl?.toUriOrNull()
                    if (appUri != null) {
                        val activity = fragment.requireActivity()
                        // Differs from the first attempt only in the third argument, and its
                        // result is ignored.
                        messaging.openLink(activity, appUri, true, false)
                    } else {
                        // The failure is reported to the watchdog, not thrown, and a missing
                        // appUrl appears as the text "null" in the message.
                        val error = IllegalArgumentException("Can't parse THB Universal Link: " + appUrl)
                        owner.watchdog.error(error)
                    }
                }
            }
        }
    }
}
