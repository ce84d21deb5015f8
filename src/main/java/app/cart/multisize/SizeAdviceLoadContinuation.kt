/*
 * Builds a size advice UI model: once the advice response arrives, the details call and the
 * conversion of that response overlap, then their results are merged and mapped. Inside
 * coroutineScope, a failure in either part cancels the other and is rethrown.
 */
package app.cart.multisize

import app.icons.SizeAdviceIcon
import app.pdp.sizeadvice.toSizeAdvice
import app.sizeadvice.SizeAdviceLoader
import app.ui.model2.FlagSizeAdvice
import app.ui.model2.OnboardingPromptSizeAdvice
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// The size details are fetched asynchronously while the advice itself is mapped
suspend fun SizeAdviceLoader.loadSizeAdviceUiModel(
    configSku: String,
    simpleSku: String
) = coroutineScope {
    val response = sizeAdviceDataSource.getSizeAdvice(configSku)
    // Started only after getSizeAdvice returns, since it needs the response's sizeAdviceId.
    val sizeDetails = async { fetchSizeDetails(simpleSku, configSku, response) }
    val sizeAdvice = toSizeAdvice(response)
    val onboardingAccessKey = (sizeAdvice as? OnboardingPromptSizeAdvice)?.accessKey
    val mapper = uiModelMapper
    val icon = (sizeAdvice as? FlagSizeAdvice)?.recommendedOffset?.sizeAdviceResId?.let { SizeAdviceIcon(it) }
    val merger = sizeAdviceMerger
    val details = sizeDetails.await()
    mapper.map(merger.merge(sizeAdvice, details), icon, onboardingAccessKey, true)
}
