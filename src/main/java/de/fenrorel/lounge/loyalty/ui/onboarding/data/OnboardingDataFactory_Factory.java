/*
 * Factory that builds a new OnboardingDataFactory on every get call from the provider given to its
 * constructor, casting that provider's value to ResourceProvider.
 */
package de.fenrorel.lounge.loyalty.ui.onboarding.data;

import inject.InstanceProvider;

import di.scoping.InstanceFactory;

import resources.ResourceProvider;

public final class OnboardingDataFactory_Factory implements InstanceFactory {
    private InstanceProvider resourceProvider;

    public OnboardingDataFactory_Factory(InstanceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public Object get() {
        return new OnboardingDataFactory((ResourceProvider) resourceProvider.get());
    }
}
