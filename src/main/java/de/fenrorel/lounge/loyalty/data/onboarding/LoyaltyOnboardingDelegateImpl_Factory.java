/*
 * Factory whose get builds a new LoyaltyOnboardingDelegateImpl on each call from the current
 * values of two providers, casting them to FetchCanShowLoyaltyOnboarding and
 * LoyaltyOnboardingStorage.
 */
package de.fenrorel.lounge.loyalty.data.onboarding;

import di.scoping.InstanceFactory;
import inject.InstanceProvider;
import storage.LoyaltyOnboardingStorage;
import usecase.FetchCanShowLoyaltyOnboarding;

public final class LoyaltyOnboardingDelegateImpl_Factory implements InstanceFactory {
    private InstanceProvider fetchCanShowLoyaltyOnboardingProvider;
    private InstanceProvider storageProvider;

    @Override
    public Object get() {
        // A provider value of another type throws ClassCastException here, before the delegate is
        // built.
        return new LoyaltyOnboardingDelegateImpl((FetchCanShowLoyaltyOnboarding) fetchCanShowLoyaltyOnboardingProvider.get(), (LoyaltyOnboardingStorage) storageProvider.get());
    }
}
