/*
 * Static setters that inject the three filter dependencies into any BaseFilterPresenter, whatever
 * its ViewType. The presenter factories in this package call them after the general Presenter
 * field injections.
 */
package de.fenrorel.lounge.filters.ui;

import de.fenrorel.lounge.filters.data.FilterViewModelToQueryMapConverter;
import de.fenrorel.lounge.filters.domain.FilterDataSource;
import de.fenrorel.lounge.ui.base.BaseView;
import de.fenrorel.lounge.util.JsonConverter;

public final class BaseFilterPresenter_MembersInjector<ViewType extends BaseView> {
  public static <ViewType extends BaseView> void injectFilterParamsBuilder(
      BaseFilterPresenter<ViewType> instance,
      FilterViewModelToQueryMapConverter filterParamsBuilder) {
    // The query map converter is stored in the field named filterParamsBuilder.
    instance.filterParamsBuilder = filterParamsBuilder;
  }

  public static <ViewType extends BaseView> void injectJsonConverter(
      BaseFilterPresenter<ViewType> instance, JsonConverter jsonConverter) {
    instance.jsonConverter = jsonConverter;
  }

  public static <ViewType extends BaseView> void injectFilterDataSource(
      BaseFilterPresenter<ViewType> instance, FilterDataSource filterDataSource) {
    instance.filterDataSource = filterDataSource;
  }
}
