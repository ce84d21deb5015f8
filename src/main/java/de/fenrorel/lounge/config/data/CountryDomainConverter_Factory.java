/*
 * Hands out a new CountryDomainConverter on every get() call, with no dependencies needed.
 */
package de.fenrorel.lounge.config.data;

import country.CountryDomainConverter;

import inject.Provider;

public final class CountryDomainConverter_Factory implements Provider {
  @Override
  public final Object get() {
    return new CountryDomainConverter();
  }

  public static final class InstanceHolder {
    /**
     * A single shared factory, created when InstanceHolder is first initialized.
     */
    private static final CountryDomainConverter_Factory INSTANCE = new CountryDomainConverter_Factory();
  }
}
