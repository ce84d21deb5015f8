/*
 * Creates a LoginCredentialsStorage per get() call, giving it both an encrypted and a plain
 * preferences storage taken from the two held providers.
 */
package de.fenrorel.lounge.core.auth;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.EncryptedPreferencesStorage;
import de.fenrorel.lounge.data.PreferencesStorage;

import javax.inject.Provider;

public final class LoginCredentialsStorage_Factory implements Factory<LoginCredentialsStorage> {
    private final Provider<EncryptedPreferencesStorage> encryptedStorageProvider;
    private final Provider<PreferencesStorage> storageProvider;

    public LoginCredentialsStorage_Factory(
            Provider<EncryptedPreferencesStorage> encryptedStorageProvider,
            Provider<PreferencesStorage> storageProvider) {
        this.encryptedStorageProvider = encryptedStorageProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public LoginCredentialsStorage get() {
        // The encrypted storage is resolved and passed first, then the plain one, matching the
        // constructor's parameter order; both are fetched again on each call.
        return new LoginCredentialsStorage(encryptedStorageProvider.get(), storageProvider.get());
    }

    /**
     * Static equivalent of the constructor with the same argument order.
     */
    public static LoginCredentialsStorage_Factory create(
            Provider<EncryptedPreferencesStorage> encryptedStorageProvider,
            Provider<PreferencesStorage> storageProvider) {
        return new LoginCredentialsStorage_Factory(encryptedStorageProvider, storageProvider);
    }
}
