/*
 * Receives the install-referrer broadcast and first hands it to Adjust's receiver. Unless the
 * tracking feature config is disabled, it then URL-decodes the "referrer" extra and passes it
 * through the attribution parser's Adjust-link pre-processing. A non-empty result is stored under
 * "pref_install_referrer_string" and written back into the same intent, URL-encoded again.
 * Failures while decoding or storing go to the watchdog instead of being thrown.
 */
package de.fenrorel.lounge

import android.content.Context
import android.content.Intent
import de.fenrorel.lounge.tracking.AttributionParser
import com.adjust.sdk.AdjustReferrerReceiver
import de.fenrorel.lounge.featureconfig.TrackingConfig
import de.fenrorel.lounge.tracing.Watchdog
import app.featureconfig.FeatureConfigService as FeatureService
import java.net.URLDecoder
import java.net.URLEncoder
import javax.inject.Inject
import de.fenrorel.lounge.data.AppPreferences
import receivers.BaseReceiver

class LoungeReferrerReceiver : BaseReceiver() {

  @Inject
  lateinit var appPreferences: AppPreferences

  @Inject
  lateinit var attributionParser: AttributionParser

  @Inject
  lateinit var featureService: FeatureService

  @Inject
  lateinit var watchdog: Watchdog

  override fun onReceive(context: Context, intent: Intent) {
    super.onReceive(context, intent)
    // Adjust gets the intent before the tracking check, so it sees the raw referrer even when
    // tracking is disabled.
    AdjustReferrerReceiver().onReceive(context, intent)

    // Skip storing the install referrer when the tracking config says so
    if (featureService.get(TrackingConfig).isDisabled()) {
      return
    }

    var trackingRawInstallReferrerString = intent.getStringExtra("referrer")
    // If decoding or pre-processing throws, the error is reported and the value becomes null, so
    // nothing is stored below.
    trackingRawInstallReferrerString = trackingRawInstallReferrerString?.let {
      try {
        attributionParser.preProcessAdjustLinks(URLDecoder.decode(it, "UTF-8"))
      } catch (e: Exception) {
        watchdog.sendError(e)
        null
      }
    }

    try {
      // A missing extra, a failed parse and an empty result all skip both the store and the
      // rewrite.
      if (!trackingRawInstallReferrerString.isNullOrEmpty()) {
        appPreferences.editor.putString(
          "pref_install_referrer_string",
          trackingRawInstallReferrerString
        )

        // Re-encodes the processed value so the extra stays in the URL-encoded form it was decoded
        // from.
        intent.putExtra("referrer", URLEncoder.encode(trackingRawInstallReferrerString, "UTF-8"))
      }
    } catch (e: Exception) {
      watchdog.sendError(e)
    }
  }
}
