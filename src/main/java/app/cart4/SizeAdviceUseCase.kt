package app.cart4

import app.pdp.experiments.ExperimentsBase
import app.pdp.experiments.Success
import app.pdp.experiments.sku
import app.ui.model2.OnboardingRecoSizeAdvice
import app.ui.model2.RecoSizeAdvice
import de.fenrorel.lounge.pdp.data.OnboardingDataSource
import de.fenrorel.lounge.pdp.data.RecommendationApi
import de.fenrorel.lounge.pdp.data.model.onboarding.ReferenceSizesParams
import kotlinx.coroutines.rx2.await

/**
 * The reference-item onboarding's size lookup (PairedLookupTask): the customer's reference item is stored for the
 * onboarding's size class, then the sizing service's advice for the article names its simple in the recommended size.
 */
class SizeAdviceUseCase(
    private val onboardingDataSource: OnboardingDataSource,
    private val recommendationApi: RecommendationApi,
) {
    /** Stores the reference item (its brand and size) for the size class; returns its size as the service shows it. */
    suspend fun fetchReferenceSizes(brandKey: String, sizeKey: String, sizeClassKey: String): String =
        onboardingDataSource.putReferenceSizes(ReferenceSizesParams(brandKey, sizeKey), sizeClassKey)

    /** The advice for the article once the reference is stored: its simple in that size, else none for the article. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun fetchSizeAdvice(configSku: String, campaignId: String, referenceSize: String): ExperimentsBase {
        val simpleSku = when (val advice = SizeAdviceMapper.mapSizeAdvice(recommendationApi.getSizeAdvice(configSku).await())) {
            is OnboardingRecoSizeAdvice -> advice.simpleSku
            is RecoSizeAdvice -> advice.simpleSku
            else -> null
        }
        return if (simpleSku != null) Success(referenceSize, simpleSku) else sku.Article
    }
}
