/*
 * Creates a TokenStorage per get() call, backed by a PreferencesStorage taken from the held
 * provider at that moment.
 */
package de.fenrorel.lounge.core.auth;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.PreferencesStorage;

import javax.inject.Provider;

public final class TokenStorage_Factory implements Factory<TokenStorage> {
    private final Provider<PreferencesStorage> preferencesStorageProvider;

    public TokenStorage_Factory(
            Provider<PreferencesStorage> preferencesStorageProvider) {
        this.preferencesStorageProvider = preferencesStorageProvider;
    }

    @Override
    public TokenStorage get() {
        // Returns a new TokenStorage on every call; the factory itself keeps no instance.
        return new TokenStorage(preferencesStorageProvider.get());
    }

    public static TokenStorage_Factory create(
            Provider<PreferencesStorage> preferencesStorageProvider) {
        return new TokenStorage_Factory(preferencesStorageProvider);
    }
}
