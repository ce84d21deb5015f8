package app.ui.model2

/**
 * A size advice shown for an article: a recommendation, an onboarding prompt or a flag.
 */
sealed class SizeAdvice
