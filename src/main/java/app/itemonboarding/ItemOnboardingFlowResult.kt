package app.itemonboarding

import de.fenrorel.lounge.pdp.ui.itemonboarding.`OnboardingItemStep$RecoFailedStep$Type` as RecoFailedType

/**
 * Only recommendedSize has to be given. A dismissal passes null with isDismissed set.
 */
data class ItemOnboardingFlowResult(
    val recommendedSize: String?,
    val recommendedSku: String? = null,
    val recoFailedType: RecoFailedType? = null,
    val isDismissed: Boolean = false
) {
    companion object {
        /** A failed recommendation: no size, the failure's type (its title and body are the failure step's). */
        fun Failed(title: String?, body: String?, recoErrorType: RecoFailedType?) =
            ItemOnboardingFlowResult(null, recoFailedType = recoErrorType)
    }
}
