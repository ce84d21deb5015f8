package de.fenrorel.lounge.authentication.data;

import inject.ComponentInterface;

import preferences.PreferencesStorage;

/**
 * Injection factory that builds a new AuthMethodStorageImpl on each get() from the
 * PreferencesStorage its single provider yields.
 */
public final class AuthMethodStorageImpl_Factory implements inject.ComponentInterface {
    @Override
    public Object get() {
        return new AuthMethodStorageImpl(
                (PreferencesStorage) preferencesStorageProvider.get()
        );
    }

    private ComponentInterface preferencesStorageProvider;
}
