/*
 * Creates AccountDataSource objects from five providers: AccountApi, JsonConverter,
 * GoogleAuthManager, AuthenticationDataSource and LoginCredentialsStorage. The providers are kept
 * in final fields set once by the constructor. Each get call reads all five and passes the results
 * straight to the AccountDataSource constructor, so a new data source is made on every call.
 * create is a static wrapper around the constructor.
 */
package de.fenrorel.lounge.registration;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.auth.AuthenticationDataSource;
import de.fenrorel.lounge.core.auth.LoginCredentialsStorage;
import de.fenrorel.lounge.data.rest.AccountApi;
import de.fenrorel.lounge.registration.ui.GoogleAuthManager;
import de.fenrorel.lounge.util.JsonConverter;

import javax.inject.Provider;

public final class AccountDataSource_Factory implements Factory<AccountDataSource> {
  private final Provider<AccountApi> apiProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<GoogleAuthManager> googleAuthManagerProvider;

  private final Provider<AuthenticationDataSource> authenticationDataSourceProvider;

  private final Provider<LoginCredentialsStorage> loginCredentialsStorageProvider;

  public AccountDataSource_Factory(
      Provider<AccountApi> apiProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<GoogleAuthManager> googleAuthManagerProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider,
      Provider<LoginCredentialsStorage> loginCredentialsStorageProvider) {
    this.apiProvider = apiProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.googleAuthManagerProvider = googleAuthManagerProvider;
    this.authenticationDataSourceProvider = authenticationDataSourceProvider;
    this.loginCredentialsStorageProvider = loginCredentialsStorageProvider;
  }

  /**
   * The argument order must match the AccountDataSource constructor parameters. Java evaluates
   * arguments left to right, so the providers are queried in the listed order and a throwing
   * provider stops the later ones from being queried.
   */
  @Override
  public AccountDataSource get() {
    return new AccountDataSource(
        apiProvider.get(),
        jsonConverterProvider.get(),
        googleAuthManagerProvider.get(),
        authenticationDataSourceProvider.get(),
        loginCredentialsStorageProvider.get());
  }

  public static AccountDataSource_Factory create(
      Provider<AccountApi> apiProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<GoogleAuthManager> googleAuthManagerProvider,
      Provider<AuthenticationDataSource> authenticationDataSourceProvider,
      Provider<LoginCredentialsStorage> loginCredentialsStorageProvider) {
    return new AccountDataSource_Factory(
        apiProvider,
        jsonConverterProvider,
        googleAuthManagerProvider,
        authenticationDataSourceProvider,
        loginCredentialsStorageProvider);
  }
}
