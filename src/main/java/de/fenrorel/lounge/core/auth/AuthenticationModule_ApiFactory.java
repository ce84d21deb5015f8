/*
 * Exposes the AuthenticationModule's api method as a provider of AuthenticationApi. Each get()
 * resolves a RetrofitProvider and an ApiEndpointSelector and passes both to that method on the
 * held module instance.
 */
package de.fenrorel.lounge.core.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.fenrorel.lounge.core.data.rest.RetrofitProvider;
import de.fenrorel.lounge.data.rest.AuthenticationApi;
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector;

import javax.inject.Provider;

public final class AuthenticationModule_ApiFactory implements Factory<AuthenticationApi> {
  /**
   * This is the module instance whose api method is invoked on every get(); it is supplied by the
   * caller and stored as given.
   */
  private final AuthenticationModule module;
  private final Provider<RetrofitProvider> retrofitProvider;
  private final Provider<ApiEndpointSelector> apiEndpointSelectorProvider;

  public AuthenticationModule_ApiFactory(
    AuthenticationModule module,
    Provider<RetrofitProvider> retrofitProvider,
    Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.apiEndpointSelectorProvider = apiEndpointSelectorProvider;
  }

  @Override
  public AuthenticationApi get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(
        module.api(retrofitProvider.get(), apiEndpointSelectorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthenticationModule_ApiFactory create(
    AuthenticationModule module,
      Provider<RetrofitProvider> retrofitProvider,
      Provider<ApiEndpointSelector> apiEndpointSelectorProvider) {
    return new AuthenticationModule_ApiFactory(module, retrofitProvider, apiEndpointSelectorProvider);
  }
}
