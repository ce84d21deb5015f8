/*
 * Builds a new CatalogDeepLinkParser on each get() call, pulling an AndroidResourceProvider from
 * the held provider each time; create() is a static shortcut for the constructor.
 */
package de.fenrorel.lounge.catalog.util;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AndroidResourceProvider;

import javax.inject.Provider;

public final class CatalogDeepLinkParser_Factory implements Factory<CatalogDeepLinkParser> {
    private final Provider<AndroidResourceProvider> androidResourceProvider;

    public CatalogDeepLinkParser_Factory(
            Provider<AndroidResourceProvider> androidResourceProvider) {
        this.androidResourceProvider = androidResourceProvider;
    }

    @Override
    public CatalogDeepLinkParser get() {
        // Nothing is cached here, so two get() calls yield two parsers.
        return new CatalogDeepLinkParser(androidResourceProvider.get());
    }

    public static CatalogDeepLinkParser_Factory create(
            Provider<AndroidResourceProvider> androidResourceProvider) {
        return new CatalogDeepLinkParser_Factory(androidResourceProvider);
    }
}
