package app.cart4

import app.common.SharedHelper
import app.pdp.experiments.OnboardingContext

/** Loads the reference-item onboarding's context (its brands and size groups) for the item code. */
class OnboardingSizesLoader(private val config: SharedHelper, private val brandId: String) {
    suspend fun loadSuspend(): OnboardingContext = config.getOnboardingContext(brandId)
}
