/*
 * Starts a Branch session only when the remote Branch deep-linking toggle is on, passing the
 * activity's intent data. When the session completes, it opens the canonical URL from the
 * referring parameters through the deep-link navigator. A Branch error or a missing or blank URL
 * ends the flow without any action. Exceptions while parsing or navigating are reported to the
 * watchdog, with the URL censored.
 */
package de.fenrorel.lounge.tracking.tool

import android.app.Activity
import android.net.Uri
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.config.withToggle
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import de.fenrorel.lounge.tracing.Watchdog
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.Defines
import org.json.JSONObject
import zloungex.censor

class BranchIoImpl(
    private val navigator: DeepLinkNavigator,
    private val featureToggleService: FeatureToggleService,
    private val watchdog: Watchdog
) : BranchIo {

    override fun initBranchSession(activity: Activity) {
        withToggle(
            featureToggleService, toggle = RemoteToggle.BranchDeeplinkingEnabled
        ) {
            Branch.getInstance(activity).initSession(
                { referringParams: JSONObject?, error: BranchError? ->
                    onSessionInitComplete(referringParams, error, activity)
                },
                activity.intent.data,
                activity
            )
        }
    }

    internal fun onSessionInitComplete(referringParams: JSONObject?, error: BranchError?, activity: Activity) {
        // Null referringParams leave canonicalUrl null, which reaches the early return below
        // through isNullOrBlank.
        val canonicalUrl = referringParams?.optString(Defines.Jsonkey.CanonicalUrl.key)
        // A non-null error returns early even when a usable URL is present.
        if (error != null || canonicalUrl.isNullOrBlank()) return
        try {
            val canonicalUri = Uri.parse(canonicalUrl)
            navigator.openLink(activity, canonicalUri)
        } catch (e: Exception) {
            watchdog.sendErrorWithTitle(
                "Branch deferred linking error",
                e,
                mapOf("http.url" to canonicalUrl.toString().censor())
            )
        }
    }
}
