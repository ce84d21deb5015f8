/*
 * Static setters that fill a CategoryTabToolbarFragment's injectable fields, each with a direct
 * field write and no checks. This injector covers fewer fields than CategoryTabFragment's
 * injector, but several of them have the same types, including the presenter.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns;

import de.fenrorel.lounge.catalog.CatalogNavigator;
import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.solnomex.ui.converter.GridSpanHelper;

public final class CategoryTabToolbarFragment_MembersInjector {

    public static void injectCatalogNavigator(CategoryTabToolbarFragment instance,
                                              CatalogNavigator catalogNavigator) {
        instance.catalogNavigator = catalogNavigator;
    }

    public static void injectFeatureToggleService(CategoryTabToolbarFragment instance,
                                                  FeatureToggleService featureToggleService) {
        instance.featureToggleService = featureToggleService;
    }

    public static void injectDeviceConfigProvider(CategoryTabToolbarFragment instance,
                                                  DeviceConfigProvider deviceConfigProvider) {
        instance.deviceConfigProvider = deviceConfigProvider;
    }

    public static void injectGridSpanHelper(CategoryTabToolbarFragment instance, GridSpanHelper gridSpanHelper) {
        instance.gridSpanHelper = gridSpanHelper;
    }

    /**
     * The presenter has the same CategoryTabPresenter type that the tab fragment receives. Whether
     * the two fragments share one instance depends on the provider's scope.
     */
    public static void injectPresenter(CategoryTabToolbarFragment instance, CategoryTabPresenter presenter) {
        instance.presenter = presenter;
    }
}
