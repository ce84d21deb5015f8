/*
 * A Dagger factory for MyFilterApi. Each get() pulls a RetrofitProvider, a FeatureToggleService
 * and an ApiEndpointSelector from their providers and passes them to
 * CatalogModule.provideMyFilterApi. It differs from the FilterApi factory only in the extra toggle
 * service.
 */
package de.fenrorel.lounge.catalog.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;
import de.fenrorel.lounge.myfilter.data.MyFilterApi;

import javax.inject.Provider;

public final class CatalogModule_ProvideMyFilterApiFactory implements Factory<MyFilterApi> {
  private final CatalogModule module;

  private final Provider<RetrofitProvider> retrofitProvider;

  /**
   * This provider is read on every get() and its value is passed as the second argument to
   * provideMyFilterApi.
   */
  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  public CatalogModule_ProvideMyFilterApiFactory(
      CatalogModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
  }

  @Override
  public MyFilterApi get() {
    // The argument order must match provideMyFilterApi's parameters: Retrofit, toggle service,
    // then endpoint selector. A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMyFilterApi(
            retrofitProvider.get(),
            featureToggleServiceProvider.get(),
            apiEndpointSelectorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static alternative to the constructor that takes the same four arguments and only wraps
   * them.
   */
  public static CatalogModule_ProvideMyFilterApiFactory create(
      CatalogModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    return new CatalogModule_ProvideMyFilterApiFactory(
        module, retrofitProvider, featureToggleServiceProvider, apiEndpointSelectorProvider);
  }
}
