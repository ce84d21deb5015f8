/*
 * Supplies AccountApi by calling RegistrationModule.provideAccountApi with a RetrofitProvider and
 * an ApiEndpointSelector, both taken fresh from their providers on each call. The module instance
 * is fixed at construction, so every call runs on the same module object.
 */
package de.fenrorel.lounge.registration.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.data.rest.AccountApi;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

import javax.inject.Provider;

public final class RegistrationModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final RegistrationModule module;

  private final Provider<RetrofitProvider> retrofitProvider;

  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  public RegistrationModule_ProvideAccountApiFactory(
      RegistrationModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
  }

  @Override
  public AccountApi get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so get never hands back null.
    return Preconditions.checkNotNull(
        module.provideAccountApi(
            retrofitProvider.get(), apiEndpointSelectorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegistrationModule_ProvideAccountApiFactory create(
      RegistrationModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    return new RegistrationModule_ProvideAccountApiFactory(
        module, retrofitProvider, apiEndpointSelectorProvider);
  }
}
