package app.itemonboarding

import app.pdp.experiments.OnboardingContext

/**
 * Pairs the onboarding context with the step currently shown.
 */
data class SelectionState(
    val onboardingContext: OnboardingContext,
    val step: OnboardingStep
) {
    /** The same onboarding context at the given step. */
    fun withStep(step: OnboardingStep): SelectionState = copy(step = step)
}
