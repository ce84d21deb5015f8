/*
 * Returns a brand-new OnboardingConverter on every get call and needs no dependencies.
 */
package de.fenrorel.lounge.pdp.data.model.onboarding;

import inject.ComponentInterface;

public final class OnboardingConverterFactory implements ComponentInterface {
    @Override
    public final Object get() {
        return new OnboardingConverter();
    }
}
