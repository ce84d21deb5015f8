/*
 * Onboarding step carrying a title, a subtitle and a Type value, all non-null.
 */
package app.itemonboarding

import de.fenrorel.lounge.pdp.ui.itemonboarding.`OnboardingItemStep$RecoFailedStep$Type` as Type

data class RecoFailedStep(
    val title: String,
    val subtitle: String,
    val type: Type
) : OnboardingStep
