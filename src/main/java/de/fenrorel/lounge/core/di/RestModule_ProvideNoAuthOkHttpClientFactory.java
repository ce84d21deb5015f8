/*
 * Turns a builder from the injected provider into an OkHttpClient through
 * RestModule.provideNoAuthOkHttpClient. Unlike RestModule_ProvideOkHttpClientFactory, it passes no
 * HttpAuthenticationInterceptor, so the module receives only the builder.
 */
package de.fenrorel.lounge.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideNoAuthOkHttpClientFactory implements Factory<OkHttpClient> {
    private final RestModule module;
    private final Provider<OkHttpClient.Builder> builderProvider;

    public RestModule_ProvideNoAuthOkHttpClientFactory(
            RestModule module,
            Provider<OkHttpClient.Builder> builderProvider
    ) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        // The builder is fetched on each call, so whether two clients share one builder depends on
        // what the provider returns. A null client throws.
        return Preconditions.checkNotNull(
                module.provideNoAuthOkHttpClient(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static RestModule_ProvideNoAuthOkHttpClientFactory create(
            RestModule module,
            Provider<OkHttpClient.Builder> builderProvider
    ) {
        return new RestModule_ProvideNoAuthOkHttpClientFactory(module, builderProvider);
    }
}
