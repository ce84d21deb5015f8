/*
 * Assembles a new LoyaltyInfoDialogDelegateImpl on each get() call from five injected providers:
 * an onboarding eligibility use case, the loyalty config, loyalty storage, customer profile
 * storage and token storage. The constructor only stores the providers, so nothing is resolved
 * until get() runs. Each call then fetches new values from all five providers.
 */
package de.fenrorel.lounge.loyalty.data.loyaltyinfo;

import loyalty.LoyaltyConfig;

import inject.ComponentInterface;

import de.fenrorel.lounge.authentication.data.TokenStorage;
import de.fenrorel.lounge.customer.data.ProfileStorage;
import de.fenrorel.lounge.loyalty.data.onboarding.CanShowLoyaltyEligibleOnboardingUseCase;
import de.fenrorel.lounge.loyalty.data.storage.LoyaltyStorage;

/**
 * Factory class for LoyaltyInfoDialogDelegateImpl.
 */
public final class LoyaltyInfoDialogDelegateImpl_Factory implements ComponentInterface {

    /**
     * Each provider field is cast in get() to the type the delegate constructor expects, so a
     * provider returning another type throws ClassCastException there.
     */
    private ComponentInterface canShowLoyaltyEligibleOnboardingProvider;

    private ComponentInterface loyaltyConfigProvider;

    private ComponentInterface loyaltyStorageProvider;

    private ComponentInterface customerProfileStorageProvider;

    private ComponentInterface tokenStorageProvider;

    public LoyaltyInfoDialogDelegateImpl_Factory(
            ComponentInterface canShowLoyaltyEligibleOnboardingProvider,
            ComponentInterface loyaltyConfigProvider,
            ComponentInterface loyaltyStorageProvider,
            ComponentInterface customerProfileStorageProvider,
            ComponentInterface tokenStorageProvider) {
        this.canShowLoyaltyEligibleOnboardingProvider = canShowLoyaltyEligibleOnboardingProvider;
        this.loyaltyConfigProvider = loyaltyConfigProvider;
        this.loyaltyStorageProvider = loyaltyStorageProvider;
        this.customerProfileStorageProvider = customerProfileStorageProvider;
        this.tokenStorageProvider = tokenStorageProvider;
    }

    /**
     * Creates an instance of the underlying {@link de.fenrorel.lounge.loyalty.data.loyaltyinfo.LoyaltyInfoDialogDelegateImpl}.
     */
    @Override
    public final Object get() {
        // Providers are resolved in the same order as the constructor parameters, so any side
        // effects of creating these dependencies happen in that order.
        final CanShowLoyaltyEligibleOnboardingUseCase canShowLoyaltyEligibleOnboardingUseCaseAsCanShowLoyaltyEligibleOnboardingUseCase = (CanShowLoyaltyEligibleOnboardingUseCase) canShowLoyaltyEligibleOnboardingProvider.get();
        final LoyaltyConfig loyaltyConfigAsLoyaltyConfig = (LoyaltyConfig) loyaltyConfigProvider.get();
        final LoyaltyStorage loyaltyStorageAsLoyaltyStorage = (LoyaltyStorage) loyaltyStorageProvider.get();
        final ProfileStorage profileStorageAsProfileStorage = (ProfileStorage) customerProfileStorageProvider.get();
        final TokenStorage tokenStorageAsTokenStorage = (TokenStorage) tokenStorageProvider.get();

        // All five arguments have distinct types, so passing them in the wrong order fails to
        // compile instead of silently mixing up dependencies.
        return new LoyaltyInfoDialogDelegateImpl(
                canShowLoyaltyEligibleOnboardingUseCaseAsCanShowLoyaltyEligibleOnboardingUseCase,
                loyaltyConfigAsLoyaltyConfig,
                loyaltyStorageAsLoyaltyStorage,
                profileStorageAsProfileStorage,
                tokenStorageAsTokenStorage);
    }
}
