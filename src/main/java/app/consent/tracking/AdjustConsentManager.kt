/*
 * Turns the Adjust SDK on or off for the consent flag. While enabled, it also sends a third-party
 * sharing record with each partner's setting, plus Google DMA options on the first enabled call
 * and whenever the personalization value changes. Two atomic flags carry state between calls: the
 * last personalization value sent and whether an enabled update has happened yet.
 */
package app.consent.tracking

import android.content.Context
import app.attribution.AttributionTracker
import app.di3.AppForegroundChecker
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import java.util.concurrent.atomic.AtomicBoolean

class AdjustConsentManager internal constructor(
    val context: Context,
    val appInfo: AppForegroundChecker,
    internal val reattributionTracker: AttributionTracker,
) {
    private val personalizationGranted: AtomicBoolean = AtomicBoolean(true)
    /**
     * Only an enabled call clears this flag, so disabled calls made before it do not use up the
     * one forced DMA write.
     */
    private val firstConsentUpdate = AtomicBoolean(true)

    fun updateConsent(
        enabled: Boolean,
        personalizationEnabled: Boolean,
        vararg partnerSharing: AdjustPartnerSharing,
    ) {
        val isEnabled = enabled
        if (isEnabled) {
            Adjust.enable()
            Adjust.switchBackToOnlineMode()
        } else {
            Adjust.disable()
            Adjust.switchToOfflineMode()
        }

        if (enabled) {
            // A new sharing object is built on every enabled call, so partner settings are sent
            // again each time, even when no DMA option changes.
            val thirdPartySharing = AdjustThirdPartySharing(null)
            // Each partner gets the same flag for all three scopes. For example, TIKTOK with
            // enabled=false adds install, events and sessions as false.
            partnerSharing.forEach {
                thirdPartySharing.addPartnerSharingSetting(it.partner.partnerName, "install", it.enabled)
                thirdPartySharing.addPartnerSharingSetting(it.partner.partnerName, "events", it.enabled)
                thirdPartySharing.addPartnerSharingSetting(it.partner.partnerName, "sessions", it.enabled)
            }
            // compareAndSet succeeds only once, for the first enabled call, even when calls
            // overlap.
            val isFirstConsentUpdate: Boolean = firstConsentUpdate.compareAndSet(true, false)
            // Example: the first call with false writes the DMA options as "0". A second call with
            // false skips them, and a later call with true writes "1".
            if(isFirstConsentUpdate || personalizationGranted.get() != personalizationEnabled) {
                personalizationGranted.set(personalizationEnabled)
                val personalizationValue = if (personalizationEnabled) {
                    "1"
                } else {
                    "0"
                }
                // The eea option is always "1". Only ad_personalization and ad_user_data follow
                // the consent value.
                thirdPartySharing.addGranularOption("google_dma", "eea", "1")
                thirdPartySharing.addGranularOption(
                    "google_dma",
                    "ad_personalization",
                    personalizationValue
                )
                thirdPartySharing.addGranularOption(
                    "google_dma",
                    "ad_user_data",
                    personalizationValue
                )
            }
            Adjust.trackThirdPartySharing(thirdPartySharing)
        }
    }
}
