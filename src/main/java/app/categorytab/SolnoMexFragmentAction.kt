package app.categorytab

import androidx.lifecycle.viewModelScope
import app.fragment.lifecycle.CategoryTabAdapter
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import app.ui.base.PreconditionedViewModel
import de.fenrorel.lounge.solnomex.featureconfig.SolnoMexConfig
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.sso.AuthenticateType
import de.fenrorel.lounge.tracking.braze.BrazeFlushEvent
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

/**
 * Runs one fragment action picked by `kind`. Only kind 0 returns a value; every other kind is a
 * side effect and returns Unit.
 */
class SolnoMexFragmentAction(
    val fragment: SolnoMexFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val f = fragment
        return when (kind) {
            0 -> {
                // The compose variant needs both a device that is not low-end and the config flag.
                // A low-end device never gets it, whatever the flag says.
                CategoryTabAdapter(f, !f.deviceConfigProvider.isLowEndDevice() &&
                    (f.featureConfigService.loadFeatureConfig(SolnoMexConfig) as SolnoMexConfig).isCategoryTabComposeFragmentEnabled
                )
            }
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
            4 -> {
                // Reload runs before refreshState, so the refresh reads the newly requested data.
                f.viewModel().reload(null, true)
                f.viewModel().refreshState(true)
                Unit
            }
            5 -> {
                f.solnoMexTracker.trackingBus.track(GaEvent(
                    screenName = ScreenNames.SOLNOMEX,
                    element = EventElement.USP_BAR,
                    contentType = ContentType.CLICK
                ))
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
    }
}
