/*
 * Dagger factory exposing PdpModule's ArticleDetailApi binding: each get call asks the module to
 * build the API from the RetrofitProvider and ApiEndpointSelector its providers return at that
 * moment. It keeps no result between calls, so any reuse of one API instance has to come from the
 * module or the providers.
 */
package de.fenrorel.lounge.pdp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;
import de.fenrorel.lounge.pdp.data.ArticleDetailApi;

import javax.inject.Provider;

public final class PdpModule_ProvideArticleDetailApiFactory implements Factory<ArticleDetailApi> {
  private final PdpModule module;

  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  public PdpModule_ProvideArticleDetailApiFactory(PdpModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
  }

  @Override
  public ArticleDetailApi get() {
    // Both providers are read on every call, so each build uses whatever endpoint selector is
    // current then.
    ArticleDetailApi provided = module.provideArticleDetailApi(retrofitProvider.get(), apiEndpointSelectorProvider.get());
    // A null from the module becomes a NullPointerException with this message instead of a null
    // binding.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PdpModule_ProvideArticleDetailApiFactory create(PdpModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    return new PdpModule_ProvideArticleDetailApiFactory(module, retrofitProvider, apiEndpointSelectorProvider);
  }
}
