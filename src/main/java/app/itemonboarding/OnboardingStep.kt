package app.itemonboarding

import de.fenrorel.lounge.pdp.ui.itemonboarding.`OnboardingItemStep$RecoFailedStep$Type` as Type

/** A step of the reference-item onboarding flow: the size list, the completed choice, or a failed recommendation. */
sealed interface OnboardingStep

/** The failed recommendation's step (its title, body and type; a missing type counts as no recommendation found). */
fun OnboardingStep(title: String, body: String, recoFailedStepType: Type?): OnboardingStep =
    RecoFailedStep(title, body, recoFailedStepType ?: Type.NO_RECO_FOUND)

/** The first step: choosing the brand of an item the customer owns. */
object BrandSelectionStep : OnboardingStep
