/*
 * Builds a SourceFilterUpdate from the repository's flag store and a size-advice flag, then
 * returns the result of l applied to it.
 */
package app.cart4

import app.ui.model2.FlagSizeAdvice
import app.ui.model2.OnboardingRecoSizeAdvice
import app.ui.model2.RecoSizeAdvice
import app.ui.model2.SizeAdvice
import kj.l

suspend fun updateSourceFilterSuspend(
    repository: CampaignRepository,
    sizeAdvice: SizeAdvice?
): Any? {
    val flagStore = repository.flagStore
    // True only for the flag, reco and onboarding reco advice kinds. It is false for null and for
    // any other SizeAdvice type.
    val hasSizeAdvice = sizeAdvice != null &&
        (sizeAdvice is FlagSizeAdvice || sizeAdvice is RecoSizeAdvice || sizeAdvice is OnboardingRecoSizeAdvice)
    return l(SourceFilterUpdate(null, flagStore, hasSizeAdvice))
}
