/*
 * Builds an OkHttpCache from the Context supplied by the injected provider, fetching the Context
 * afresh on each get call.
 */
package de.fenrorel.lounge.core.data.rest;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpCache_Factory implements Factory<OkHttpCache> {
    private final Provider<Context> contextProvider;

    public OkHttpCache_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpCache get() {
        // Each call constructs a separate OkHttpCache, using the Context the provider returns at
        // that moment.
        return new OkHttpCache(contextProvider.get());
    }

    public static OkHttpCache_Factory create(Provider<Context> contextProvider) {
        return new OkHttpCache_Factory(contextProvider);
    }
}
