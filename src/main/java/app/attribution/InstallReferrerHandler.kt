/*
 * Receives the Play install referrer, URL-decodes it, passes it through the sanitizer and saves
 * the string, then later turns the saved string into an Attribution from its utm_ parameters. When
 * the referrer service setup finishes, the callback reads from the client kept in
 * InstallReferrerState and ends that connection whatever the response code. getInstallAttribution
 * can return a result only after a referrer string has been stored.
 */
package app.attribution

import app.config.PreferenceCleaner
import app.featureconfig.FeatureConfigService
import app.internal.SharedTaskHolder
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.attribution.Attribution
import java.net.URLDecoder

internal class InstallReferrerHandler(
    val appPreferences: PreferenceCleaner,
    val watchdog: Watchdog,
    private val referrerSanitizer: SharedTaskHolder,
    val featureService: FeatureConfigService,
    val referrerState: InstallReferrerState,
) : InstallReferrerStateListener {

    fun getInstallAttribution(): Attribution? {
        // Returns null until a referrer string has been stored.
        val referrerString = appPreferences.preferencesStorage.getString("pref_install_referrer_string", null) ?: return null
        // Pieces are split at "&" and then at "="; "utm_source=news&utm_medium=email" gives both
        // keys, while "a=b=c" keeps only a to b.
        return referrerString
            .split("&")
            .asSequence()
            .filter { it.contains("=") }
            .mapNotNull { it.split("=").zipWithNext().firstOrNull() }
            .toMap()
            .let {
                // Missing keys leave null fields; if a key repeats, toMap keeps its last value.
                val campaign = it["utm_campaign"]
                val source = it["utm_source"]
                val content = it["utm_content"]
                val medium = it["utm_medium"]
                val term = it["utm_term"]

                Attribution(campaign, content, source, medium, term)
            }
            .takeIf {
                // Referrers without a usable source are ignored
                val isAttributionPresent = it.source != null && !it.source.equals("(not set)", true)
                // A missing source or "(not set)" in any case makes the result null after logging
                // the parsed referrer.
                if (!isAttributionPresent) watchdog.info("dismissing install referrer", mapOf("referrer" to "$it"))
                isAttributionPresent
            }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val referrerState = referrerState
        val appPreferences = appPreferences
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> runCatching {
                // A failing read is logged, and the chain then stops with nothing stored.
                referrerState.referrerClient.installReferrer.installReferrer
            }
                .onFailure { referrerState.watchdog.error(it) }
                .getOrNull()
                ?.let {
                    referrerSanitizer.stripAdjustParams(URLDecoder.decode(it, "UTF-8"))
                }
                ?.let {
                    appPreferences.preferencesStorage.putString("pref_install_referrer_string", it)
                    // The updated flag is set only after the string has been saved.
                    appPreferences.preferencesStorage.putBoolean("pref_is_install_referrer_updated", true)
                }
            // Unsupported devices are marked updated without any referrer string; other response
            // codes store nothing.
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> appPreferences.preferencesStorage.putBoolean("pref_is_install_referrer_updated", true)
        }

        // Runs after every response code, so each setup uses the client once.
        referrerState.referrerClient.endConnection()
    }

    /**
     * Disconnection is ignored.
     */
    override fun onInstallReferrerServiceDisconnected() {}
}
