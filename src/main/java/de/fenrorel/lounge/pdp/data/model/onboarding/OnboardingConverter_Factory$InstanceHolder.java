/*
 * Holds one shared OnboardingConverterFactory, created when this holder class is first
 * initialized.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding;

final class OnboardingConverter_Factory$InstanceHolder {
    static final OnboardingConverterFactory INSTANCE = new OnboardingConverterFactory();
}
