package de.fenrorel.lounge.authentication.data;

import inject.ComponentInterface;

import preferences.PreferencesStorage;

/**
 * Injection factory that builds a new AuthenticationTrackingStorageImpl on each get() from the
 * PreferencesStorage its single provider yields. The constructor stores that provider without
 * calling it.
 */
public final class AuthenticationTrackingStorageImpl_Factory implements inject.ComponentInterface {
    @Override
    public Object get() {
        return new AuthenticationTrackingStorageImpl(
                (PreferencesStorage) preferencesStorageProvider.get()
        );
    }

    private ComponentInterface preferencesStorageProvider;

    public AuthenticationTrackingStorageImpl_Factory(ComponentInterface preferencesStorageProvider) {
        this.preferencesStorageProvider = preferencesStorageProvider;
    }
}
