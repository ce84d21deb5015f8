/*
 * Supplies FilterDataSource to the dependency graph from six providers: the filter API, the filter
 * converter, the converter that turns a FilterViewModel into a query map, the JSON converter,
 * MyFilterApplier and the feature toggle service. The providers are stored at construction and not
 * called until get(). Each get() call asks every provider for a value once and builds a new
 * FilterDataSource from them, so whether dependencies are shared between data sources depends on
 * how those providers are scoped. This factory keeps no other state.
 */
package de.fenrorel.lounge.filters.domain;

import dagger.internal.Factory;

import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.filters.data.FilterApi;
import de.fenrorel.lounge.filters.data.FilterViewModelToQueryMapConverter;
import de.fenrorel.lounge.filters.data.converter.FilterConverter;
import de.fenrorel.lounge.myfilter.domain.MyFilterApplier;
import de.fenrorel.lounge.util.JsonConverter;

import javax.inject.Provider;

public final class FilterDataSource_Factory implements Factory<FilterDataSource> {
  private final Provider<FilterApi> filterApiProvider;

  private final Provider<FilterConverter> filterConverterProvider;

  /**
   * Provides the FilterViewModelToQueryMapConverter, held under the name filterParamsBuilder; it
   * is the third constructor argument.
   */
  private final Provider<FilterViewModelToQueryMapConverter> filterParamsBuilderProvider;

  private final Provider<JsonConverter> jsonConverterProvider;

  private final Provider<MyFilterApplier> myFilterApplierProvider;

  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  public FilterDataSource_Factory(
      Provider<FilterApi> filterApiProvider,
      Provider<FilterConverter> filterConverterProvider,
      Provider<FilterViewModelToQueryMapConverter> filterParamsBuilderProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<MyFilterApplier> myFilterApplierProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider) {
    this.filterApiProvider = filterApiProvider;
    this.filterConverterProvider = filterConverterProvider;
    this.filterParamsBuilderProvider = filterParamsBuilderProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.myFilterApplierProvider = myFilterApplierProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
  }

  @Override
  public FilterDataSource get() {
    // Arguments follow FilterDataSource's constructor order: API, filter converter, query map
    // converter, JSON converter, MyFilterApplier, feature toggles. If any provider throws, no data
    // source is built and the exception reaches the caller.
    return new FilterDataSource(filterApiProvider.get(), filterConverterProvider.get(), filterParamsBuilderProvider.get(), jsonConverterProvider.get(), myFilterApplierProvider.get(), featureToggleServiceProvider.get());
  }

  public static FilterDataSource_Factory create(
      Provider<FilterApi> filterApiProvider,
      Provider<FilterConverter> filterConverterProvider,
      Provider<FilterViewModelToQueryMapConverter> filterParamsBuilderProvider,
      Provider<JsonConverter> jsonConverterProvider,
      Provider<MyFilterApplier> myFilterApplierProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider) {
    // Equivalent to the constructor; no provider is called until get().
    return new FilterDataSource_Factory(filterApiProvider, filterConverterProvider, filterParamsBuilderProvider, jsonConverterProvider, myFilterApplierProvider, featureToggleServiceProvider);
  }
}
