/*
 * Sets CatalogPresenter's catalog-specific dependencies one field at a time, each static method
 * writing its argument directly into the matching field of the given presenter.
 * CatalogPresenter_Factory.get calls all twelve of them right after constructing a presenter, once
 * the base fields have been filled through Presenter_MembersInjector.
 */
package de.fenrorel.lounge.catalog.ui;

import de.fenrorel.lounge.catalog.data.CatalogMetaDataConverter;
import de.fenrorel.lounge.catalog.data.CatalogPreferences;
import de.fenrorel.lounge.catalog.domain.CatalogDataSource;
import de.fenrorel.lounge.catalog.domain.CatalogService;
import de.fenrorel.lounge.catalog.util.CatalogDeepLinkParser;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.filters.data.FilterViewModelToQueryMapConverter;
import de.fenrorel.lounge.filters.domain.FilterDataSource;
import de.fenrorel.lounge.myfilter.domain.MyFilterApplier;
import de.fenrorel.lounge.util.JsonConverter;

/**
 * Holds only static methods and no fields, so it keeps no state; because it writes the fields
 * directly, those CatalogPresenter fields must be visible within this package, and making one
 * private breaks compilation here.
 */
public final class CatalogPresenter_MembersInjector {
    /**
     * Plain assignment with no check: a null argument is stored as null, and a second call
     * overwrites the earlier value.
     */
    public static void injectCatalogDataSource(CatalogPresenter instance,
                                               CatalogDataSource catalogDataSource) {
        instance.catalogDataSource = catalogDataSource;
    }

    public static void injectCatalogService(CatalogPresenter instance,
                                            CatalogService catalogService) {
        instance.catalogService = catalogService;
    }

    public static void injectAppPreferences(CatalogPresenter instance,
                                            AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectJsonConverter(CatalogPresenter instance,
                                           JsonConverter jsonConverter) {
        instance.jsonConverter = jsonConverter;
    }

    public static void injectMetaDataConverter(CatalogPresenter instance,
                                               CatalogMetaDataConverter metaDataConverter) {
        instance.metaDataConverter = metaDataConverter;
    }

    /**
     * CatalogConverter resolves from this same package, which is why it needs no import, unlike
     * the other injected types.
     */
    public static void injectCatalogConverter(CatalogPresenter instance,
                                              CatalogConverter catalogConverter) {
        instance.catalogConverter = catalogConverter;
    }

    public static void injectCatalogPreferences(CatalogPresenter instance,
                                                CatalogPreferences catalogPreferences) {
        instance.catalogPreferences = catalogPreferences;
    }

    public static void injectFeatureToggleService(CatalogPresenter instance,
                                                  FeatureToggleService featureToggleService) {
        instance.featureToggleService = featureToggleService;
    }

    public static void injectCatalogDeepLinkParser(CatalogPresenter instance,
                                                   CatalogDeepLinkParser catalogDeepLinkParser) {
        instance.catalogDeepLinkParser = catalogDeepLinkParser;
    }

    public static void injectFilterQueryMapConverter(CatalogPresenter instance,
                                                     FilterViewModelToQueryMapConverter filterQueryMapConverter) {
        instance.filterQueryMapConverter = filterQueryMapConverter;
    }

    public static void injectFilterDataSource(CatalogPresenter instance,
                                              FilterDataSource filterDataSource) {
        instance.filterDataSource = filterDataSource;
    }

    /**
     * Last of the injectors the factory calls; call order does not matter here, since each method
     * touches only its own field.
     */
    public static void injectMyFilterApplier(CatalogPresenter instance,
                                             MyFilterApplier myFilterApplier) {
        instance.myFilterApplier = myFilterApplier;
    }
}
