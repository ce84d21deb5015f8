/*
 * Dagger factory exposing PdpModule's StockApi binding, built the same way as the article detail
 * API: get hands the current RetrofitProvider and ApiEndpointSelector to the module on every call
 * and stores nothing between calls.
 */
package de.fenrorel.lounge.pdp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;
import de.fenrorel.lounge.pdp.data.StockApi;

import javax.inject.Provider;

public final class PdpModule_ProvideStockApiFactory implements Factory<StockApi> {
  private final PdpModule module;

  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  public PdpModule_ProvideStockApiFactory(PdpModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
  }

  @Override
  public StockApi get() {
    // Each call runs the module method again, so repeated get calls may yield different StockApi
    // instances unless the module returns a shared one.
    StockApi provided = module.provideStockApi(retrofitProvider.get(), apiEndpointSelectorProvider.get());
    // A null return is turned into a NullPointerException carrying this message, so callers never
    // receive a null StockApi.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PdpModule_ProvideStockApiFactory create(PdpModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    return new PdpModule_ProvideStockApiFactory(module, retrofitProvider, apiEndpointSelectorProvider);
  }
}
