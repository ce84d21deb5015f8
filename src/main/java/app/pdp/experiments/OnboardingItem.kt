/*
 * Pairs an id with a display string; data class equality compares both.
 */
package app.pdp.experiments

data class OnboardingItem(val id: String, val display: String)
