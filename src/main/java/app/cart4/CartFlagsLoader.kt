package app.cart4

import app.featureconfig.ConfigoFeatureConfigService
import app.pdp.experiments.PdpExperiments
import de.fenrorel.lounge.abtesting.FastDeliveryFlagRemovalExperiment
import de.fenrorel.lounge.featureconfig.GpsrConfig
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CartFlagsLoader(
    private val dependencies: CartFlagsDependencies,
    private val fastDeliveryOnly: Boolean,
) {

    /**
     * If any deferred request fails, coroutineScope cancels the others and load rethrows that
     * failure.
     */
    suspend fun load(): PdpExperiments = coroutineScope {
        // All flags are requested in parallel and awaited in order afterwards.
        val fastDeliveryDeferred = async { FastDeliveryFlagLoader(dependencies, FastDeliveryFlagRemovalExperiment) }
        val loadBrowseCampaignDeferred = async { LoadBrowseCampaign(dependencies) }
        val crossPlatformJourneyDeferred = async { CrossPlatformJourneyEnabledCheck(dependencies) }
        val articleUnavailableDeferred = async { PdpArticleUnavailableCheck(dependencies) }
        val deliveryPromiseDayRangeDeferred = async { PdpDeliveryPromiseDayRangeFlag(dependencies) }
        val antiWasteDeferred = async { AntiWasteFlagLoader(dependencies) }
        // Size advice is the only flag that also depends on fastDeliveryOnly.
        val sizeAdviceDeferred = async { SizeAdviceMeasurementFlag(deps = dependencies, fastDeliveryEnabled = fastDeliveryOnly) }
        val productHighlightsDeferred = async { ProductHighlightsFlag(dependencies) }
        val showRioPromptDeferred = async { ShowRioPromptFlag(dependencies) }
        val deliveryPromisePlacementDeferred = async { DeliveryPromisePlacementFlag(dependencies) }
        val moreFromSameBrandDeferred = async { MoreFromSameBrandFlag(dependencies) }
        val similarArticlesCarouselDeferred = async { SimilarArticlesCarouselFlag(dependencies) }

        // Cross-platform integration needs both checks true. When the journey check is false, the
        // article-unavailable result is never awaited, though that request still ran. GPSR is
        // loaded here sequentially, not in parallel. The cast throws if configService is not a
        // ConfigoFeatureConfigService.
        PdpExperiments(
            isLoadBrowseCampaignFlagEnabled = loadBrowseCampaignDeferred.await(),
            isRemoveFastDeliveryFlagEnabled = fastDeliveryDeferred.await(),
            isCrossPlatformIntegrationEnabled = crossPlatformJourneyDeferred.await() && articleUnavailableDeferred.await(),
            isPdpDeliveryPromiseDayRangeFlagEnabled = deliveryPromiseDayRangeDeferred.await(),
            isAntiWasteFlagEnabled = antiWasteDeferred.await(),
            isSizeAdviceMeasurementFlagEnabled = sizeAdviceDeferred.await(),
            isProductHighlightsFlagEnabled = productHighlightsDeferred.await(),
            isShowRioPromptFlagEnabled = showRioPromptDeferred.await(),
            isDeliveryPromisePlacementFlagEnabled = deliveryPromisePlacementDeferred.await(),
            isGpsrEnabled = (dependencies.configService as ConfigoFeatureConfigService).loadFeatureConfig(GpsrConfig).isGpsrEnabled(),
            isMoreFromSameBrandFlagEnabled = moreFromSameBrandDeferred.await(),
            isSimilarArticlesCarouselFlagEnabled = similarArticlesCarouselDeferred.await()
        )
    }
}
