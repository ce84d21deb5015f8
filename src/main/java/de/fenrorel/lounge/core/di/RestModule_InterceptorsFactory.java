/*
 * Produces the set of OkHttp interceptors by handing a header interceptor and a tracing
 * interceptor, both taken from providers, to RestModule.interceptors. The module decides how the
 * two are combined into the set. This factory only resolves the inputs on each get and checks the
 * result for null.
 */
package de.fenrorel.lounge.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.data.rest.http.HttpApiHeaderInterceptor;
import de.fenrorel.lounge.tracing.OkHttpTracingInterceptor;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class RestModule_InterceptorsFactory implements Factory<Set<Interceptor>> {
    private final RestModule module;
    private final Provider<HttpApiHeaderInterceptor> httpApiHeaderInterceptorProvider;
    private final Provider<OkHttpTracingInterceptor> monitoringInterceptorProvider;

    public RestModule_InterceptorsFactory(
            RestModule module,
            Provider<HttpApiHeaderInterceptor> httpApiHeaderInterceptorProvider,
            Provider<OkHttpTracingInterceptor> monitoringInterceptorProvider
    ) {
        this.module = module;
        this.httpApiHeaderInterceptorProvider = httpApiHeaderInterceptorProvider;
        this.monitoringInterceptorProvider = monitoringInterceptorProvider;
    }

    @Override
    public Set<Interceptor> get() {
        // Both providers are resolved again on every call, the header interceptor first and then
        // the tracing one. A null set from the module throws here instead of being returned to
        // whoever builds the OkHttp client.
        return Preconditions.checkNotNull(
                module.interceptors(
                        httpApiHeaderInterceptorProvider.get(),
                        monitoringInterceptorProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static RestModule_InterceptorsFactory create(
            RestModule module,
            Provider<HttpApiHeaderInterceptor> httpApiHeaderInterceptorProvider,
            Provider<OkHttpTracingInterceptor> monitoringInterceptorProvider
    ) {
        return new RestModule_InterceptorsFactory(
                module,
                httpApiHeaderInterceptorProvider,
                monitoringInterceptorProvider
        );
    }
}
