package app.about

import android.view.View
import app.consent.UserConsent
import app.consent.UserConsentSingleton
import app.consent.tracking.TrackingConsentManager
import de.fenrorel.lounge.authentication.ui.about.AboutFragment

/**
 * One listener class serves every row of the about screen. Type selects the action, and any value
 * outside 0 to 4 opens the additional (consumer-protection) link.
 */
class AboutClickListener(val fragment: AboutFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Type 0 leaves the screen by popping the parent fragment manager's back stack.
                fragment.parentFragmentManager.popBackStack()
            }
            1 -> {
                fragment.openWebView(fragment.webViewLinksProvider.getConfig().tnc)
                fragment.tracker.trackSkuView("app.screen.more.tnc")
            }
            2 -> {
                fragment.openWebView(fragment.webViewLinksProvider.getConfig().privacy)
                fragment.tracker.trackSkuView("app.screen.more.privacyPolicy")
            }
            3 -> {
                fragment.openWebView(fragment.webViewLinksProvider.getConfig().impress)
                fragment.tracker.trackSkuView("app.screen.more.legalNotice")
            }
            4 -> {
                val consentManager = fragment.consentManager
                val activity = fragment.requireActivity()
                // The consent dialog is opened through the globally initialized UserConsent instance
                (consentManager as TrackingConsentManager).userConsent
                // Throws if the consent singleton is still null, so the preferences dialog is
                // never shown without an initialized instance.
                val userConsent = UserConsentSingleton.instance
                    ?: throw NullPointerException(
                        "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance",
                    )
                UserConsent.openConsentPreferences(userConsent, activity)
            }
            else -> {
                // The additional link is opened without a tracking event, unlike types 1 to 3.
                fragment.openWebView(fragment.webViewLinksProvider.getConfig().anpcRomania)
            }
        }
    }
}
