/*
 * Dependency injection entry point that fills the onboarding fragment's injected fields.
 */
package de.fenrorel.lounge.onboarding.di

import de.fenrorel.lounge.onboarding.ui.OnBoardingFragment

interface OnboardingComponent {

    fun inject(fragment: OnBoardingFragment)
}
