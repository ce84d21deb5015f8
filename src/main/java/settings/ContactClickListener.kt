/*
 * Handles the contact screen's back and contact-form clicks, and `type` picks the behaviour. Type
 * 0 pops the back stack. Any other type opens the presenter's customer care address through the
 * host activity's web navigator and records tracking. If the address is null, it logs an error
 * instead.
 */
package settings

import android.view.View
import app.address.ActionCallback
import app.customer.sync.ScreenViewEvent
import de.fenrorel.lounge.settings.ui.ContactFragment
import de.fenrorel.lounge.tracking.ga.ScreenNames
import androidx.fragment.app.FragmentTransaction
import app.ui.compose.SemanticsAction

class ContactClickListener(
    val fragment: ContactFragment,
    val type: Int,
): View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.parentFragmentManager.popBackStack()
            else -> {
                val presenter = fragment.presenter
                // The first access loads the contact-us feature config, and the presenter keeps
                // that value afterwards.
                val url = presenter.email
                if (url != null) {
                    // Both casts assume a ContactFragment hosted by an ActionCallback activity.
                    // Anything else throws ClassCastException.
                    val view = presenter.view as ContactFragment
                    val host = view.activity as ActionCallback
                    // The tracking calls below run only after `onDataReceived` returns.
                    host.onDataReceived(view.webNavigator.openInWebView(url), SemanticsAction(24) as (FragmentTransaction) -> Unit)
                    presenter.tracker.sendTrackingEvents("app.screen.more.contactForm")
                    presenter.tracker.trackingBus.dispatch(ScreenViewEvent(ScreenNames.SETTINGS_CONTACT_FORM))
                } else {
                    // A missing address opens nothing and sends no tracking.
                    presenter.watchdog.error("Contact form url is empty")
                }
            }
        }
    }
}
