/*
 * Onboarding step holding only the selected brand, unlike CompleteStep, which also holds a size.
 */
package app.itemonboarding

import app.pdp.experiments.OnboardingItem

data class SizeListStep(
    val selectedBrand: OnboardingItem
) : OnboardingStep
