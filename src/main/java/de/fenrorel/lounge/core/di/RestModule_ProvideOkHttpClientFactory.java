/*
 * Creates an OkHttpClient by handing RestModule.provideOkHttpClient a builder and an
 * HttpAuthenticationInterceptor, each taken from its own provider. It matches the no-auth client
 * factory except for that extra interceptor argument. Both clients can therefore start from
 * builders made by RestModule_OkHttpBuilderFactory.
 */
package de.fenrorel.lounge.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.data.rest.http.HttpAuthenticationInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final RestModule module;
    private final Provider<OkHttpClient.Builder> builderProvider;
    private final Provider<HttpAuthenticationInterceptor> authenticationInterceptorProvider;

    public RestModule_ProvideOkHttpClientFactory(
            RestModule module,
            Provider<OkHttpClient.Builder> builderProvider,
            Provider<HttpAuthenticationInterceptor> authenticationInterceptorProvider
    ) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.authenticationInterceptorProvider = authenticationInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // The builder is resolved first and then the authentication interceptor, on every call.
        // How the interceptor is attached is left to the module. A null client fails the not-null
        // check with the message below.
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(builderProvider.get(), authenticationInterceptorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static RestModule_ProvideOkHttpClientFactory create(
            RestModule module,
            Provider<OkHttpClient.Builder> builderProvider,
            Provider<HttpAuthenticationInterceptor> authenticationInterceptorProvider
    ) {
        return new RestModule_ProvideOkHttpClientFactory(
                module,
                builderProvider,
                authenticationInterceptorProvider
        );
    }
}
