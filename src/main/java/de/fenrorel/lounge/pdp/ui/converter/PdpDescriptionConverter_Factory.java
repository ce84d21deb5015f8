/*
 * Dagger factory that builds a PdpDescriptionConverter from the AndroidResourceProvider supplied
 * by its provider.
 */
package de.fenrorel.lounge.pdp.ui.converter;

import dagger.internal.Factory;

import de.fenrorel.lounge.data.AndroidResourceProvider;

import javax.inject.Provider;

public final class PdpDescriptionConverter_Factory
    implements Factory<PdpDescriptionConverter> {
  private final Provider<AndroidResourceProvider> resourceProvider;

  public PdpDescriptionConverter_Factory(Provider<AndroidResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PdpDescriptionConverter get() {
    // Each call builds a new converter and asks the provider again, so the resource provider's
    // scope decides whether instances are shared.
    return new PdpDescriptionConverter(resourceProvider.get());
  }

  public static PdpDescriptionConverter_Factory create(
      Provider<AndroidResourceProvider> resourceProvider) {
    return new PdpDescriptionConverter_Factory(resourceProvider);
  }
}
