/*
 * A Dagger factory for FilterApi. Each get() pulls a RetrofitProvider and an ApiEndpointSelector
 * from their providers and passes both to CatalogModule.provideFilterApi.
 */
package de.fenrorel.lounge.catalog.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;
import de.fenrorel.lounge.filters.data.FilterApi;

import javax.inject.Provider;

public final class CatalogModule_ProvideFilterApiFactory implements Factory<FilterApi> {
  private final CatalogModule module;

  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  public CatalogModule_ProvideFilterApiFactory(
      CatalogModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
  }

  @Override
  public FilterApi get() {
    // Every call asks the providers again and calls the module again. If the module returns null,
    // Preconditions.checkNotNull throws a NullPointerException with the message below instead of
    // handing null on.
    return Preconditions.checkNotNull(
        module.provideFilterApi(retrofitProvider.get(), apiEndpointSelectorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static alternative to the constructor that takes the same three arguments and only wraps
   * them.
   */
  public static CatalogModule_ProvideFilterApiFactory create(
      CatalogModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    return new CatalogModule_ProvideFilterApiFactory(
        module, retrofitProvider, apiEndpointSelectorProvider);
  }
}
