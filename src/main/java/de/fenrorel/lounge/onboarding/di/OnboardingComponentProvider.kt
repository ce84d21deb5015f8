/*
 * Supplies the onboarding component; the host activity must implement this.
 */
package de.fenrorel.lounge.onboarding.di

interface OnboardingComponentProvider {

    val onboardingComponent: OnboardingComponent
}
