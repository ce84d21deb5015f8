/*
 * Assigns ready-made collaborators straight onto a FilterOverviewFragment's fields, one static
 * method per field: presenter, catalog preferences, feature toggles, filter tracker and query map
 * converter. The methods keep no state and check nothing, so a null argument is stored as given
 * and a second call on the same fragment overwrites the earlier value.
 */
package de.fenrorel.lounge.filters.ui;

import de.fenrorel.lounge.catalog.data.CatalogPreferences;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.filters.data.FilterViewModelToQueryMapConverter;
import de.fenrorel.lounge.myfilter.tracking.MyFilterTracker;

@SuppressWarnings("all")
public final class FilterOverviewFragment_MembersInjector {
  public static void injectPresenter(FilterOverviewFragment instance,
      FilterOverviewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCatalogPreferences(FilterOverviewFragment instance,
      CatalogPreferences catalogPreferences) {
    instance.catalogPreferences = catalogPreferences;
  }

  public static void injectFeatureToggleService(FilterOverviewFragment instance,
      FeatureToggleService featureToggleService) {
    instance.featureToggleService = featureToggleService;
  }

  public static void injectMyFilterTracker(FilterOverviewFragment instance,
      MyFilterTracker myFilterTracker) {
    instance.myFilterTracker = myFilterTracker;
  }

  public static void injectQueryMapConverter(FilterOverviewFragment instance,
      FilterViewModelToQueryMapConverter queryMapConverter) {
    instance.queryMapConverter = queryMapConverter;
  }
}
