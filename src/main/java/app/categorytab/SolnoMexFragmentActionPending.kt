package app.categorytab

import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.sso.AuthenticateType
import de.fenrorel.lounge.tracking.braze.BrazeFlushEvent
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

// Kinds of SolnoMexFragmentAction that no file constructs (SolnoMexFragment builds kinds 0, 4 and 5):
// kinds 1 and the former else branch (the two web links, read under names ConfigoWebViewUrls does not
// hold), 2 and 3 (the compromised-password banner, whose holder types exist nowhere) and 6 (the app
// config reload), their branches of invoke moved text unchanged out of the build.
abstract class SolnoMexFragmentActionPending {
            1 -> {
                // The Braze flush is tracked before the browser opens, while the fragment is still
                // in front.
                f.solnoMexTracker.trackingBus.track(BrazeFlushEvent.INSTANCE)
                f.webViewNavigator.openInBrowser(f.requireContext(), f.webViewLinksProvider.getConfig().promotionUrl)
                Unit
            }
            2 -> {
                val model = f.viewModel()
                val banner = model.credentialBanner
                // The reset-password flow starts before tracking, so a tracking failure cannot
                // block it.
                banner.ssoFlowController.startFlow(AuthenticateType.RESET_PASSWORD)
                val eventTracker = banner.tracker.eventTracker
                eventTracker.track(GtmBundleEvent(
                    "compromised_pwd_banner_click|APM|Compromised Credentials|Event - Campaign Overview - Compromised Password Banner",
                    "app.screen.solnoMex",
                    null
                ))
                eventTracker.track(GaEvent(
                    screenName = ScreenNames.SOLNOMEX,
                    element = EventElement.COMPROMISED_PASSWORD_BANNER,
                    contentType = ContentType.CLICK
                ))
                // Storing the flag keeps the banner hidden on later loads. The next line only
                // hides it on screen now.
                banner.preferences.storage.putBoolean("pref_credential_banner_show", false)
                model.setCredentialBannerVisible(false)
                Unit
            }
            // Closing the banner hides it the same way as a click does, but starts no flow.
            3 -> {
                val model = f.viewModel()
                val banner = model.credentialBanner
                val eventTracker = banner.tracker.eventTracker
                eventTracker.track(GtmBundleEvent(
                    "compromised_pwd_banner_close|APM|Compromised Credentials|Event - Campaign Overview - Compromised Password Banner",
                    "app.screen.solnoMex",
                    null
                ))
                eventTracker.track(GaEvent(
                    screenName = ScreenNames.SOLNOMEX,
                    element = EventElement.COMPROMISED_PASSWORD_BANNER,
                    contentType = ContentType.CLOSE
                ))
                banner.preferences.storage.putBoolean("pref_credential_banner_show", false)
                model.setCredentialBannerVisible(false)
                Unit
            }
            6 -> {
                val model = f.viewModel()
                // The load runs only through launchChecks, inside the view model's scope, so its
                // preconditions are checked first.
                model.launchChecks(block = SolnoMexLoadLambda(model, null))
                Unit
            }
            else -> {
                f.webViewNavigator.openInBrowser(f.requireContext(), f.webViewLinksProvider.getConfig().primaryUrl)
                Unit
            }
}
