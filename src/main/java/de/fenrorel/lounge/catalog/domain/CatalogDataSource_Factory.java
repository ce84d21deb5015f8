/*
 * A Dagger factory that builds a new CatalogDataSource on each get() from a FilterDataSource and a
 * CatalogService, each taken from its provider. Unlike the module factories, it has no null check,
 * because a constructor call cannot yield null.
 */
package de.fenrorel.lounge.catalog.domain;

import dagger.internal.Factory;

import de.fenrorel.lounge.filters.domain.FilterDataSource;

import javax.inject.Provider;

public final class CatalogDataSource_Factory implements Factory<CatalogDataSource> {
  private final Provider<FilterDataSource> filterDataSourceProvider;

  private final Provider<CatalogService> catalogServiceProvider;

  public CatalogDataSource_Factory(
      Provider<FilterDataSource> filterDataSourceProvider,
      Provider<CatalogService> catalogServiceProvider) {
    this.filterDataSourceProvider = filterDataSourceProvider;
    this.catalogServiceProvider = catalogServiceProvider;
  }

  @Override
  public CatalogDataSource get() {
    // The argument order follows the CatalogDataSource constructor: the filter source first, then
    // the catalog service.
    return new CatalogDataSource(filterDataSourceProvider.get(), catalogServiceProvider.get());
  }

  public static CatalogDataSource_Factory create(
      Provider<FilterDataSource> filterDataSourceProvider,
      Provider<CatalogService> catalogServiceProvider) {
    return new CatalogDataSource_Factory(filterDataSourceProvider, catalogServiceProvider);
  }
}
