/*
 * Supplies an OkHttpClient.Builder by passing the OkHttpCache and the interceptor set, each drawn
 * from its own provider, to RestModule.okHttpBuilder. The Set<Interceptor> input has the type
 * RestModule_InterceptorsFactory produces. The OkHttpClient.Builder output is the input both
 * client factories take.
 */
package de.fenrorel.lounge.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.core.data.rest.OkHttpCache;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RestModule_OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final RestModule module;
    private final Provider<OkHttpCache> cacheProvider;
    private final Provider<Set<Interceptor>> standardInterceptorsProvider;

    public RestModule_OkHttpBuilderFactory(
            RestModule module,
            Provider<OkHttpCache> cacheProvider,
            Provider<Set<Interceptor>> standardInterceptorsProvider
    ) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.standardInterceptorsProvider = standardInterceptorsProvider;
    }

    @Override
    public OkHttpClient.Builder get() {
        // The cache is resolved before the interceptors. A null builder from the module raises an
        // exception rather than flowing on to the client factories.
        return Preconditions.checkNotNull(
                module.okHttpBuilder(cacheProvider.get(), standardInterceptorsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static RestModule_OkHttpBuilderFactory create(
            RestModule module,
            Provider<OkHttpCache> cacheProvider,
            Provider<Set<Interceptor>> standardInterceptorsProvider
    ) {
        return new RestModule_OkHttpBuilderFactory(
                module,
                cacheProvider,
                standardInterceptorsProvider
        );
    }
}
