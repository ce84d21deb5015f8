/*
 * Handles clicks on the cross-platform journey screen, choosing behaviour from the clickAction
 * fixed at construction. Action 0 just goes back through the activity's back dispatcher. Any other
 * action sends two tracking events, picks a women's or men's URL from feature config by gender,
 * and tries to open it with an ACTION_VIEW intent. URL or launch problems go to the watchdog
 * instead of throwing, and the activity finishes either way.
 */
package pdp.crossplatform

import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import textutil.TextViewUtils
import android.content.Intent
import android.net.Uri
import android.view.View
import de.fenrorel.lounge.featureconfig.CrossPlatformJourneyConfig
import de.fenrorel.lounge.pdp.crossplatform.CrossPlatformJourneyFragment
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import java.util.Locale

class CrossPlatformJourneyClickListener(public val fragment: CrossPlatformJourneyFragment, public val clickAction: Int) :
    View.OnClickListener {
    // Action 0 navigates back; any other action opens the cross-platform journey and closes the screen.
    override fun onClick(view: View) {
        when (this.clickAction) {
            0 -> this.fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {
                // trackingService and componentDelegate must be set before a non-zero action,
                // since the !! operator throws on null.
                fragment.trackingService!!.track(
                    GtmBundleEvent(
                        "pdp_cpjDesigner_modal_CTA_click|PDP|Cross Platform Journey|Event - PDP - Cross Platform Journey",
                        "app.screen.pdp",
                        TextViewUtils.bundleOf(
                            Pair("productSku", fragment.productSku),
                            Pair("productCampaign", fragment.campaignId),
                        ),
                    ),
                )
                fragment.trackingService!!.track(
                    GaEvent(ScreenNames.PDP, EventElement.PLATFORM_JOURNEY, "designer", ContentType.CLICK),
                )

                val uriProvider = fragment.componentDelegate!!
                // Fragment gender wins over the stored one; Locale.ROOT makes "female" become
                // "FEMALE" on any device locale.
                val gender = (fragment.gender ?: uriProvider.customerProfileStorage.getStoredUserGender()?.name.orEmpty()).uppercase(Locale.ROOT)
                // Anything other than FEMALE, including an empty gender, selects menUrl.
                val url = if (gender == "FEMALE") {
                    uriProvider.configService.getConfig(CrossPlatformJourneyConfig).womenUrl
                } else {
                    uriProvider.configService.getConfig(CrossPlatformJourneyConfig).menUrl
                }
                // An empty URL is reported and leaves uri null, so no intent is sent.
                val uri: Uri? = if (url.length == 0) {
                    uriProvider.watchdog.error("Cross-platform journey URL is empty")
                    null
                } else {
                    // A parse failure is logged and also yields null.
                    runCatching { Uri.parse(url) }
                        .onFailure { uriProvider.watchdog.error("Error while parsing cross-platform journey URL", it) }
                        .getOrNull()
                }

                if (uri != null) {
                    // A failed launch, for example when no app handles the URI, is caught and
                    // logged.
                    runCatching { fragment.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
                        .onFailure { fragment.watchdog.error("Could not start activity for intent with uri: $uri") }
                }
                // Runs even when no URL was opened, so the screen always closes.
                fragment.requireActivity().finish()
            }
        }
    }
}
