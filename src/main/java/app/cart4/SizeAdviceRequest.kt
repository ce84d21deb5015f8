/*
 * Picks the simple SKU out of recommendation or onboarding-recommendation advice, using null for
 * any other advice or none, and passes it with the campaign ID and config SKU to s on deps.a_3
 * cast to s_2.
 */
package app.cart4

import app.ui.model2.OnboardingRecoSizeAdvice
import app.ui.model2.RecoSizeAdvice
import app.ui.model2.SizeAdvice
import com.google.firebase.messaging.s_2

class SizeAdviceRequest(
    private val deps: s_2,
    private val params: Params,
    private val sizeAdvice: SizeAdvice?
) {

    suspend operator fun invoke() = (deps.a_3 as s_2).run {
        val sizeAdviceSkuCode =
            when (sizeAdvice) {
                is RecoSizeAdvice -> sizeAdvice.simpleSku
                is OnboardingRecoSizeAdvice -> sizeAdvice.simpleSku
                else -> null
            }

        s(params.campaignId, params.configSku, sizeAdviceSkuCode)
    }
}
