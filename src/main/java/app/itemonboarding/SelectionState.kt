package app.itemonboarding

import app.pdp.experiments.OnboardingContext

/**
 * Pairs the onboarding context with the step currently shown.
 */
data class SelectionState(
    val onboardingContext: OnboardingContext,
    val step: OnboardingStep
)
