package settings

import android.view.View
import app.address.ActionCallback
import app.customer.sync.ScreenViewEvent
import de.fenrorel.lounge.settings.ui.ContactFragment
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.FragmentHost

/**
 * Type 0 pops the back stack; any other value opens the contact form.
 */
class ContactClickListener(
    val fragment: ContactFragment,
    val type: Int,
): View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.parentFragmentManager.popBackStack()
            else -> {
                val presenter = fragment.presenter
                val url = presenter.email
                // A missing address is only logged, so no screen opens and no tracking is sent.
                if (url != null) {
                    // Both casts assume a ContactFragment hosted by a FragmentHost activity.
                    // Anything else throws ClassCastException.
                    val view = presenter.view as ContactFragment
                    val host = view.activity as FragmentHost
                    host.showFragment(view.webNavigator.openInWebView(url), ActionCallback(24))
                    presenter.tracker.trackDiscovery("app.screen.more.contactForm")
                    presenter.screenTracker.track(ScreenViewEvent(ScreenNames.SETTINGS_CONTACT_FORM))
                } else {
                    presenter.watchdog.error("Contact form url is empty")
                }
            }
        }
    }
}
