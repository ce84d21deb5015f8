package app.itemonboarding

/** A step of the reference-item onboarding flow: the size list, the completed choice, or a failed recommendation. */
sealed interface OnboardingStep
