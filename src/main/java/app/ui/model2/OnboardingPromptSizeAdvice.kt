/*
 * Size advice variant with an optional message and an onboarding access key.
 */
package app.ui.model2

internal data class OnboardingPromptSizeAdvice(
    val message: String?,
    val onboardingAccessKey: String?
) : SizeAdvice()
