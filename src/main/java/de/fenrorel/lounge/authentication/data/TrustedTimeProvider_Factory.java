package de.fenrorel.lounge.authentication.data;

import inject.ComponentInterface;

import android.content.Context;

import dispatchers.DispatcherProvider;

/**
 * Injection factory that builds a new TrustedTimeProvider on each get() from an Android Context
 * and a DispatcherProvider, each fetched from its provider at call time.
 */
public final class TrustedTimeProvider_Factory implements inject.ComponentInterface {
    @Override
    public Object get() {
        return new TrustedTimeProvider(
                (Context) contextProvider.get(),
                (DispatcherProvider) dispatchersProvider.get()
        );
    }

    private ComponentInterface contextProvider;

    private ComponentInterface dispatchersProvider;
}
