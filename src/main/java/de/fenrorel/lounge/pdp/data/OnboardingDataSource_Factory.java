/*
 * Creates a fresh OnboardingDataSource on each get call from two providers, one for the
 * recommendation API and one for the onboarding converter. Nothing is cached here, so every call
 * asks both providers again.
 */
package de.fenrorel.lounge.pdp.data;

import inject.ComponentInterface;

import de.fenrorel.lounge.pdp.data.model.onboarding.OnboardingConverter;

public final class OnboardingDataSource_Factory implements ComponentInterface {
    private ComponentInterface onboardingConverterProvider;
    private ComponentInterface recommendationApiProvider;

    public OnboardingDataSource_Factory(ComponentInterface onboardingConverterProvider, ComponentInterface recommendationApiProvider) {
        this.onboardingConverterProvider = onboardingConverterProvider;
        this.recommendationApiProvider = recommendationApiProvider;
    }

    @Override
    public final Object get() {
        // Arguments go API first and converter second, the reverse of the order in which this
        // factory's constructor takes its providers.
        return new OnboardingDataSource((RecommendationApi) recommendationApiProvider.get(), (OnboardingConverter) onboardingConverterProvider.get());
    }
}
