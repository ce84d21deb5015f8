/*
 * Onboarding step holding both the selected brand and the selected size.
 */
package app.itemonboarding

import app.pdp.experiments.OnboardingItem

data class CompleteStep(
    val selectedBrand: OnboardingItem,
    val selectedSize: OnboardingItem
) : OnboardingStep
