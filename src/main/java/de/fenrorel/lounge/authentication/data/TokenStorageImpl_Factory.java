package de.fenrorel.lounge.authentication.data;

import inject.ComponentInterface;

import preferences.TokenPreferencesStorage;

/**
 * Injection factory that builds a new TokenStorageImpl on each get() from the
 * TokenPreferencesStorage its single provider yields.
 */
public final class TokenStorageImpl_Factory implements inject.ComponentInterface {
    @Override
    public Object get() {
        return new TokenStorageImpl(
                (TokenPreferencesStorage) preferencesStorageProvider.get()
        );
    }

    private ComponentInterface preferencesStorageProvider;
}
