/*
 * Builds a new CanShowMemberOnboardingUseCase on every get() call from the loyalty storage and
 * customer profile storage read from its two provider fields.
 */
package de.fenrorel.lounge.loyalty.data.onboarding;

import de.fenrorel.lounge.customer.data.CustomerProfileStorage;
import de.fenrorel.lounge.loyalty.data.storage.LoyaltyStorage;

import oh.a_2;

import s9.c_2;

public final class CanShowMemberOnboardingUseCase_Factory implements c_2 {

    private a_2 loyaltyStorageProvider;
    private a_2 customerProfileStorageProvider;

    @Override
    public final Object get() {
        // Each provider result is cast to the storage type the constructor expects; a provider
        // yielding another type throws ClassCastException here.
        LoyaltyStorage loyaltyStorage = (LoyaltyStorage) this.loyaltyStorageProvider.get();
        CustomerProfileStorage customerProfileStorage = (CustomerProfileStorage) this.customerProfileStorageProvider.get();
        return new CanShowMemberOnboardingUseCase(loyaltyStorage, customerProfileStorage);
    }
}
