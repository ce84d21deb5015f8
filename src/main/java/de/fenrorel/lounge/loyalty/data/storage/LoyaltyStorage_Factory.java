/*
 * Builds a LoyaltyStorage from preferences storage, session storage and customer profile storage,
 * each fetched from a provider kept since construction.
 */
package de.fenrorel.lounge.loyalty.data.storage;

import inject.ComponentInterface;

import de.fenrorel.lounge.customer.data.ProfileStorage;

import preferences.PreferencesStorage;
import de.fenrorel.lounge.data.SessionStorage;

public final class LoyaltyStorage_Factory implements ComponentInterface {
    private ComponentInterface storageProvider;

    private ComponentInterface sessionStorageProvider;

    private ComponentInterface customerProfileStorageProvider;

    /**
     * Providers are stored unresolved; nothing is fetched until get(), which asks each provider
     * again on every call.
     */
    public LoyaltyStorage_Factory(
            ComponentInterface storageProvider,
            ComponentInterface sessionStorageProvider,
            ComponentInterface customerProfileStorageProvider) {
        this.storageProvider = storageProvider;
        this.sessionStorageProvider = sessionStorageProvider;
        this.customerProfileStorageProvider = customerProfileStorageProvider;
    }

    @Override
    public final Object get() {
        // The session storage provider must yield a SessionStorage (FeatureConfigKey) or this cast fails. A new
        // LoyaltyStorage is built on every get().
        return (Object) new LoyaltyStorage((PreferencesStorage) this.storageProvider.get(), (SessionStorage) this.sessionStorageProvider.get(), (ProfileStorage) this.customerProfileStorageProvider.get());
    }
}
