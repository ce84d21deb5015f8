/*
 * Reloads the SSO experiment specs into the view model. When they are the unified kind, it clears
 * the flush-skipped flag, resets the session closeable and sets the tracking flags to skip GA and
 * GTM flushes. It then starts a LOGIN sign-on with the unified-account premise and the specs'
 * enabled flag.
 */
package app.authentication.sso

import app.json5.UnifiedExperimentSpecs
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel
import de.fenrorel.lounge.sso.AuthenticateType
import de.fenrorel.lounge.sso.SsoPremise
import tracking.TrackingSettings

suspend fun SignOnAuthViewModel.SsoExperimentSpecsContinuation() {
    ssoExperimentSpecs = experimentsProvider.loadSsoExperimentSpecs()
    // The property just assigned is read back into a local so the type check below can smart-cast
    // it.
    val ssoExperimentSpecs = this@SsoExperimentSpecsContinuation.ssoExperimentSpecs
    if (ssoExperimentSpecs is UnifiedExperimentSpecs) {
        ssoFlushSkipped = false
        sessionCloseable.reset()
        val ssoPremise = SsoPremise.UNIFIED_ACCOUNT_EXPERIENCE_WITH_SOCIALS
        val signOnManager = signOnManager
        // This cast throws ClassCastException if the holder's settings are of another type.
        val trackingSettings = signOnManager.trackingSettingsHolder.settings as TrackingSettings
        trackingSettings.flags.put("should_skip_ga_flush", true)
        trackingSettings.flags.put("should_skip_gtm_flush", true)
        signOnManager.startSignOn(AuthenticateType.LOGIN, null, ssoPremise, ssoExperimentSpecs.isEnabled)
    }
}
