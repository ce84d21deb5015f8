/*
 * Handles clicks on the call-to-action areas of the product page, using the product UI model given
 * at construction. Type 0 tracks the cross platform journey banner and starts that activity with
 * the product's gender, sku and campaign as extras. Type 1 tracks the size button and opens the
 * size selection. Any other type tracks the brand name click and then opens either a configured
 * redirect URL in a web view or the internal brand catalog link.
 */
package pdp.listeners

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import de.fenrorel.lounge.links.Source
import de.fenrorel.lounge.pdp.config.PdpConfig
import de.fenrorel.lounge.pdp.crossplatform.CrossPlatformJourneyActivity
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.featureconfig.ConfigoFeatureConfigService
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import app.pdp.tracking.PdpTracker
import app.parcel.sizes.PdpUiModel

internal class PdpCtaClickListener(
    private val type: Int,
    private val context: PdpFragment,
    private val some: PdpUiModel
) : View.OnClickListener {

    @Suppress("CognitiveComplexMethod")
    override fun onClick(v: View?) {
        val product = some

        if (type == 0) {
            val pdpTracker = context.tracker
            val configSku = product.configSku
            val campaignId = product.campaignId
            // bundleOf accepts null values, so a missing sku or campaign is still sent as a key.
            val event = GtmBundleEvent(
                "pdp_cpjDesigner_banner_CTA_click|PDP|Cross Platform Journey|Event - PDP - Cross Platform Journey",
                "app.screen.pdp",
                bundleOf("productSku" to configSku, "productCampaign" to campaignId)
            )
            val tracker = pdpTracker.trackingBus
            tracker.track(event)
            tracker.track(GaEvent(ScreenNames.PDP, EventElement.PLATFORM_JOURNEY, "designer", ContentType.VIEW))
            // Each extra is added only when its value is non-null, so the started activity sees a
            // missing key rather than a null value.
            val intent = Intent(context.requireContext(), CrossPlatformJourneyActivity::class.java)
            val gender = product.gender
            if (gender != null) {
                intent.putExtra("gender", gender)
            }
            if (configSku != null) {
                intent.putExtra("productSku", configSku)
            }
            if (campaignId != null) {
                intent.putExtra("campaignId", campaignId)
            }
            context.startActivity(intent)
        } else if (type == 1) {
            val articleSource = context.navigationParams.articleSource
            val event = GtmBundleEvent(
                "pdp_size_buttonClick|PDP|Cart Interactions|Event - PDP - Cart",
                "app.screen.pdp",
                PdpTracker.createSourceBundle(articleSource)
            )
            context.tracker.trackingBus.track(event)
            val sku = product.configSku
            context.tracker.trackingBus.track(
                GaEvent(ScreenNames.PDP, EventElement.SIZE_SELECTION, ContentType.CLICK, sku)
            )
            val presenter = context.presenter
            (presenter.view as PdpFragment).showSizeSelection(presenter.params, false)
        } else {
            val presenter = context.presenter
            val brandCode = product.brandCode
            val brandName = product.brand
            val campaignId = product.campaignId
            val configSku = product.configSku
            val pdpTracker = presenter.tracker
            // The brand name travels as addInfo next to the campaign and sku.
            val bundle = bundleOf(
                "productCampaign" to campaignId,
                "productSku" to configSku,
                "addInfo" to brandName
            )
            val tracker = pdpTracker.trackingBus
            tracker.track(
                GtmBundleEvent("pdp_brandName_click|PDP|Selectors|Event - PDP - Selectors", "app.screen.pdp", bundle)
            )
            tracker.track(GaEvent(ScreenNames.PDP, EventElement.BRAND_NAME, configSku, ContentType.CLICK))

            // A configured redirect for the brand opens in a web view, otherwise the brand catalog is shown.
            val config = (presenter.productTracker as ConfigoFeatureConfigService).loadFeatureConfig(PdpConfig)
            // The first redirect entry whose brand code matches is used; later entries with the
            // same code are ignored.
            val redirectUrl = config.brandLandingPageRedirectUrls
                .firstOrNull { it.brandCode == brandCode }
                ?.url
            // A redirect needs both the feature flag and a matching URL; if either is missing, the
            // brand catalog opens.
            if (config.isBrandLandingPageRedirectEnabled && redirectUrl != null) {
                val fragment = presenter.view as PdpFragment
                fragment.webViewNavigator.openLink(fragment.requireContext(), redirectUrl)
            } else {
                val fragment = presenter.view as PdpFragment
                val linkNavigator = fragment.linkNavigator
                val activity = fragment.requireActivity()
                // The link has authority brandcatalog and the path segments brand name, the
                // literal brandCode and the code, so brand B with code C gives
                // brandcatalog/B/brandCode/C?gender=…&showBrandFilter=false.
                val uri = fragment.linkService.createSourceLink(Source.Internal).uriBuilder()
                    .authority("brandcatalog")
                    .appendPath(brandName)
                    .appendPath("brandCode")
                    .appendPath(brandCode)
                    .appendQueryParameter("gender", product.gender)
                    .appendQueryParameter("showBrandFilter", false.toString())
                    .build()
                linkNavigator.openLink(activity, uri, true, false)
            }
        }
    }
}
