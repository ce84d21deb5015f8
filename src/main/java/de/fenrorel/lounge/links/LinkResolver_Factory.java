/*
 * Builds a LinkResolver for dependency injection by pulling one NativeLinkResolver and one
 * UniversalLinkResolver from the providers it holds, each time get() is called.
 */
package de.fenrorel.lounge.links;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkResolver_Factory implements Factory<LinkResolver> {
  private final Provider<NativeLinkResolver> nativeLinkResolverProvider;

  private final Provider<UniversalLinkResolver> universalLinkResolverProvider;

  public LinkResolver_Factory(Provider<NativeLinkResolver> nativeLinkResolverProvider,
      Provider<UniversalLinkResolver> universalLinkResolverProvider) {
    this.nativeLinkResolverProvider = nativeLinkResolverProvider;
    this.universalLinkResolverProvider = universalLinkResolverProvider;
  }

  /**
   * Each call asks both providers again, so whether the resolvers are shared or fresh depends on
   * how those providers are scoped, not on this factory.
   */
  @Override
  public LinkResolver get() {
    return new LinkResolver(
        nativeLinkResolverProvider.get(), universalLinkResolverProvider.get());
  }

  public static LinkResolver_Factory create(
      Provider<NativeLinkResolver> nativeLinkResolverProvider,
      Provider<UniversalLinkResolver> universalLinkResolverProvider) {
    return new LinkResolver_Factory(nativeLinkResolverProvider, universalLinkResolverProvider);
  }
}
