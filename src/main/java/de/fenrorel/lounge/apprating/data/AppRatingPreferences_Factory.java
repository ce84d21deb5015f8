/*
 * Supplies a new AppRatingPreferences on every get() call, fetching a PreferencesStorage from the
 * injected provider each time; a provider yielding another type makes the cast throw
 * ClassCastException.
 */
package de.fenrorel.lounge.apprating.data;

import S9.d_2;

import preferences.PreferencesStorage;

public final class AppRatingPreferences_Factory implements d_2 {
    private d_2 preferencesStorageProvider;

    public AppRatingPreferences_Factory(d_2 preferencesStorageProvider) {
        this.preferencesStorageProvider = preferencesStorageProvider;
    }

    @Override
    public final Object get() {
        PreferencesStorage preferencesStorage = (PreferencesStorage) preferencesStorageProvider.get();
        return new AppRatingPreferences(preferencesStorage);
    }
}
