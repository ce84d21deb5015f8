package app.cart4

import app.pdp.experiments.ExperimentsBase
import app.pdp.experiments.RecommendedSizeNotAvailable
import app.pdp.experiments.Success
import app.pdp.experiments.sku
import app.ui.model2.OnboardingRecoSizeAdvice
import app.ui.model2.RecoSizeAdvice
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.pdp.data.OnboardingDataSource
import de.fenrorel.lounge.pdp.data.RecommendationApi
import de.fenrorel.lounge.pdp.data.model.onboarding.ReferenceSizesParams
import kotlinx.coroutines.rx2.await
import stock.StockRepository

/**
 * The reference-item onboarding's size lookup (PairedLookupTask): the customer's reference item is stored for the
 * onboarding's size class, then the sizing service's advice for the article names its simple in the recommended size,
 * which the article's stock in the campaign may show sold out.
 */
class SizeAdviceUseCase(
    private val onboardingDataSource: OnboardingDataSource,
    private val recommendationApi: RecommendationApi,
    private val stockRepository: StockRepository,
) {
    /** Stores the reference item (its brand and size) for the size class; returns its size as the service shows it. */
    suspend fun fetchReferenceSizes(brandKey: String, sizeKey: String, sizeClassKey: String): String =
        onboardingDataSource.putReferenceSizes(ReferenceSizesParams(brandKey, sizeKey), sizeClassKey)

    /**
     * The advice for the article once the reference is stored: its simple in that size; none for the article; the
     * article sold out in every size; or the advised size sold out.
     */
    suspend fun fetchSizeAdvice(configSku: String, campaignId: String, referenceSize: String): ExperimentsBase {
        val simpleSku = when (val advice = SizeAdviceMapper.mapSizeAdvice(recommendationApi.getSizeAdvice(configSku).await())) {
            is OnboardingRecoSizeAdvice -> advice.simpleSku
            is RecoSizeAdvice -> advice.simpleSku
            else -> null
        }
        val simples = stockRepository.getSimples(campaignId, configSku, simpleSku)
        val recommended = simples.firstOrNull { it.simpleSku == simpleSku }
        return when {
            simples.all { it.stockStatus == StockStatus.SOLD_OUT } -> sku.ArticleSoldOut
            simpleSku == null -> sku.Article
            recommended?.stockStatus == StockStatus.SOLD_OUT -> RecommendedSizeNotAvailable(recommended.name, simpleSku)
            else -> Success(referenceSize, simpleSku)
        }
    }
}
