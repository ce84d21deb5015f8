/*
 * Factory for AuthCredentialsToAuthNetworkConverter that needs no dependencies. create always
 * returns the one static factory instance, while get builds a new converter on every call.
 */
package de.fenrorel.lounge.registration.ui;

import dagger.internal.Factory;

public final class AuthCredentialsToAuthNetworkConverter_Factory implements Factory<AuthCredentialsToAuthNetworkConverter> {
  private static final AuthCredentialsToAuthNetworkConverter_Factory INSTANCE = new AuthCredentialsToAuthNetworkConverter_Factory();

  @Override
  public AuthCredentialsToAuthNetworkConverter get() {
    return new AuthCredentialsToAuthNetworkConverter();
  }

  public static AuthCredentialsToAuthNetworkConverter_Factory create() {
    return INSTANCE;
  }
}
