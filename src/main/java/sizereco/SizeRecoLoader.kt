package sizereco

import app.account.SizeRecoTextFactory
import app.cart4.SizeAdviceMapper
import app.sizereco.SizeAdviceIcon
import app.sizereco.SizeFlagMessageInput
import app.sizereco.SizeRecoResult
import app.ui.model2.FlagSizeAdvice
import de.fenrorel.lounge.pdp.data.RecommendationApi
import dispatchers.DispatcherProvider
import kotlinx.coroutines.rx2.await

/**
 * Loads the size recommendation that the fit-info screen shows: the sizing service's advice for
 * the config sku, as the recommendation text of a flag advice (its fit offset, else its message).
 * Other advice kinds, or none, give null. The caller picks the dispatcher from [dispatchers].
 */
class SizeRecoLoader(
    val dispatchers: DispatcherProvider,
    private val recommendationApi: RecommendationApi,
    private val sizeRecoTextFactory: SizeRecoTextFactory,
) {

    suspend fun loadSizeReco(configSku: String, campaignId: String): SizeRecoResult? {
        val advice = SizeAdviceMapper.mapSizeAdvice(recommendationApi.getSizeAdvice(configSku).await())
        val input = (advice as? FlagSizeAdvice)?.let { flag ->
            flag.recommendedOffset?.let { SizeAdviceIcon(it.sizeAdviceResId) }
                ?: flag.message?.let { SizeFlagMessageInput(it) }
        }
        return sizeRecoTextFactory.buildSizeRecoResult(null, input, null, false)
    }
}
