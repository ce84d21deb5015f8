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
        val fastDeliveryDeferred = async { FastDeliveryFlagLoader(dependencies, FastDeliveryFlagRemovalExperiment).load() }
        val loadBrowseCampaignDeferred = async { dependencies.loadBrowseCampaign() as Boolean }
        val crossPlatformJourneyDeferred = async { dependencies.crossPlatformJourneyEnabledCheck() }
        val articleUnavailableDeferred = async { dependencies.pdpArticleUnavailableCheck() }
        val deliveryPromiseDayRangeDeferred = async { dependencies.pdpDeliveryPromiseDayRangeFlag() as Boolean }
        val antiWasteDeferred = async { AntiWasteFlagLoader(dependencies).load() }
        // Size advice is the only flag that also depends on fastDeliveryOnly.
        val sizeAdviceDeferred = async { dependencies.sizeAdviceMeasurementFlag(fastDeliveryOnly) }
        val productHighlightsDeferred = async { dependencies.productHighlightsFlag() as Boolean }
        val showRioPromptDeferred = async { dependencies.showRioPromptFlag() }
        val deliveryPromisePlacementDeferred = async { dependencies.deliveryPromisePlacementFlag() as Boolean }
        val moreFromSameBrandDeferred = async { dependencies.moreFromSameBrandFlag() as Boolean }
        val similarArticlesCarouselDeferred = async { dependencies.similarArticlesCarouselFlag() as Boolean }

        // Cross-platform integration needs both checks true. When the journey check is false, the
        // article-unavailable result is never awaited, though that request still ran. GPSR is
        // loaded here sequentially, not in parallel. The cast throws if configService is not a
        // ConfigoFeatureConfigService. The (Java) constructor takes the flags in this order.
        PdpExperiments(
            loadBrowseCampaignDeferred.await(),
            fastDeliveryDeferred.await(),
            crossPlatformJourneyDeferred.await() && articleUnavailableDeferred.await(),
            deliveryPromiseDayRangeDeferred.await(),
            antiWasteDeferred.await(),
            sizeAdviceDeferred.await(),
            productHighlightsDeferred.await(),
            showRioPromptDeferred.await(),
            deliveryPromisePlacementDeferred.await(),
            (dependencies.configService as ConfigoFeatureConfigService).loadFeatureConfig(GpsrConfig).isGpsrEnabled,
            moreFromSameBrandDeferred.await(),
            similarArticlesCarouselDeferred.await()
        )
    }
}
