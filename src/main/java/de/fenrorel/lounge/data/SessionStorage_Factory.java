/*
 * Dagger factory for SessionStorage with no dependencies. One shared factory serves every create()
 * call, while each get() builds a new SessionStorage.
 */
package de.fenrorel.lounge.data;

import dagger.internal.Factory;

public final class SessionStorage_Factory implements Factory<SessionStorage> {
  private static final SessionStorage_Factory INSTANCE = new SessionStorage_Factory();

  @Override
  public SessionStorage get() {
    return new SessionStorage();
  }

  public static SessionStorage_Factory create() {
    return INSTANCE;
  }
}
