/*
 * Builds a PdpDataSource on demand from eight injected providers. The constructor or the static
 * create method stores the providers, and each call to get asks every provider for its current
 * instance and passes all eight to the PdpDataSource constructor. Nothing is cached here, so every
 * get yields a new PdpDataSource; whether its dependencies are shared depends only on the
 * providers passed in.
 */
package de.fenrorel.lounge.pdp.domain;

import dagger.internal.Factory;

import de.fenrorel.lounge.catalog.domain.CatalogService;
import de.fenrorel.lounge.pdp.data.ArticleDetailApi;
import de.fenrorel.lounge.pdp.data.StockApi;
import de.fenrorel.lounge.pdp.ui.converter.PdpRecoConverter;
import de.fenrorel.lounge.pdp.ui.converter.PdpSizesConverter;
import de.fenrorel.lounge.tracking.AbTestController;
import de.fenrorel.lounge.util.JsonConverter;

import javax.inject.Provider;

public final class PdpDataSource_Factory implements Factory<PdpDataSource> {
  /**
   * Each field holds a provider rather than an instance, so dependencies are resolved only when
   * get runs, not when the factory is built.
   */
  private final Provider<ArticleDetailApi> articleDetailApiProvider;

  private final Provider<CatalogService> catalogServiceProvider;

  private final Provider<StockApi> stockApiProvider;

  private final Provider<PdpDomainConverter> pdpDomainConverterProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<PdpRecoConverter> pdpRecoConverterProvider;

  private final Provider<AbTestController> abTestControllerProvider;

  private final Provider<PdpSizesConverter> pdpSizesConverterProvider;

  /**
   * Providers are stored as given, with no null checks; a null provider shows up only as a
   * NullPointerException on the first get.
   */
  public PdpDataSource_Factory(
      Provider<ArticleDetailApi> articleDetailApiProvider,
      Provider<CatalogService> catalogServiceProvider,
      Provider<StockApi> stockApiProvider,
      Provider<PdpDomainConverter> pdpDomainConverterProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<PdpRecoConverter> pdpRecoConverterProvider,
      Provider<AbTestController> abTestControllerProvider,
      Provider<PdpSizesConverter> pdpSizesConverterProvider) {
    this.articleDetailApiProvider = articleDetailApiProvider;
    this.catalogServiceProvider = catalogServiceProvider;
    this.stockApiProvider = stockApiProvider;
    this.pdpDomainConverterProvider = pdpDomainConverterProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.pdpRecoConverterProvider = pdpRecoConverterProvider;
    this.abTestControllerProvider = abTestControllerProvider;
    this.pdpSizesConverterProvider = pdpSizesConverterProvider;
  }

  /**
   * Argument order must match the PdpDataSource constructor parameters. The fourth provider
   * supplies a PdpDomainConverter, which PdpDomainConverter_Factory in this package can build.
   */
  @Override
  public PdpDataSource get() {
    return new PdpDataSource(
        articleDetailApiProvider.get(),
        catalogServiceProvider.get(),
        stockApiProvider.get(),
        pdpDomainConverterProvider.get(),
        jsonConverterProvider.get(),
        pdpRecoConverterProvider.get(),
        abTestControllerProvider.get(),
        pdpSizesConverterProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the providers in the same order.
   */
  public static PdpDataSource_Factory create(
      Provider<ArticleDetailApi> articleDetailApiProvider,
      Provider<CatalogService> catalogServiceProvider,
      Provider<StockApi> stockApiProvider,
      Provider<PdpDomainConverter> pdpDomainConverterProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<PdpRecoConverter> pdpRecoConverterProvider,
      Provider<AbTestController> abTestControllerProvider,
      Provider<PdpSizesConverter> pdpSizesConverterProvider) {
    return new PdpDataSource_Factory(
        articleDetailApiProvider,
        catalogServiceProvider,
        stockApiProvider,
        pdpDomainConverterProvider,
        jsonConverterProvider,
        pdpRecoConverterProvider,
        abTestControllerProvider,
        pdpSizesConverterProvider);
  }
}
