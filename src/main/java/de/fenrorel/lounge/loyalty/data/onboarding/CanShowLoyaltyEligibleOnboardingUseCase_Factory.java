/*
 * Supplies a new CanShowLoyaltyEligibleOnboardingUseCase on each get(), pulling loyalty storage,
 * profile storage, token storage and a time factory from four providers and casting each to its
 * type.
 */
package de.fenrorel.lounge.loyalty.data.onboarding;

import inject.ComponentInterface;

import de.fenrorel.lounge.authentication.data.TokenStorage;
import de.fenrorel.lounge.customer.data.ProfileStorage;
import de.fenrorel.lounge.loyalty.data.storage.LoyaltyStorage;
import de.fenrorel.lounge.util.data.TimeFactory;

public final class CanShowLoyaltyEligibleOnboardingUseCase_Factory implements ComponentInterface {
    private ComponentInterface loyaltyStorageProvider;

    private ComponentInterface customerProfileStorageProvider;

    private ComponentInterface tokenStorageProvider;

    private ComponentInterface timeFactoryProvider;

    @Override
    public final Object get() {
        // Each provider is read once per call, in constructor argument order; a provider yielding
        // another type fails its cast with a ClassCastException.
        return (Object) new CanShowLoyaltyEligibleOnboardingUseCase((LoyaltyStorage) this.loyaltyStorageProvider.get(), (ProfileStorage) this.customerProfileStorageProvider.get(), (TokenStorage) this.tokenStorageProvider.get(), (TimeFactory) this.timeFactoryProvider.get());
    }
}
