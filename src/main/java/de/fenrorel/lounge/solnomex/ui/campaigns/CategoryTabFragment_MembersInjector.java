/*
 * Static setters, one for each injectable field of CategoryTabFragment. Each setter writes its
 * argument straight into a field of the given fragment, with no null check and no return value.
 * The fields therefore have to be visible from this package, and each stays unset until its own
 * setter is called. As shown, the setters are independent and can run in any order.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns;

import de.fenrorel.lounge.AppInfoProvider;
import de.fenrorel.lounge.catalog.CatalogNavigator;
import de.fenrorel.lounge.config.DeviceConfigProvider;
import de.fenrorel.lounge.config.FeatureToggleService;
import de.fenrorel.lounge.core.ui.DeepLinkNavigator;
import de.fenrorel.lounge.core.ui.ExternalTasksNavigator;
import de.fenrorel.lounge.solnomex.tracking.SolnoMexTracker;
import de.fenrorel.lounge.solnomex.ui.converter.GridSpanHelper;
import de.fenrorel.lounge.pdp.ui.PdpNavigator;
import de.fenrorel.lounge.ui.common.Notifier;

public final class CategoryTabFragment_MembersInjector {

    public static void injectCatalogNavigator(CategoryTabFragment instance, CatalogNavigator catalogNavigator) {
        instance.catalogNavigator = catalogNavigator;
    }

    public static void injectNotifier(CategoryTabFragment instance, Notifier notifier) {
        instance.notifier = notifier;
    }

    /**
     * Assigns the PdpNavigator as given; nothing here checks it or uses it.
     */
    public static void injectPdpNavigator(CategoryTabFragment instance, PdpNavigator pdpNavigator) {
        instance.pdpNavigator = pdpNavigator;
    }

    public static void injectDeepLinkNavigator(CategoryTabFragment instance, DeepLinkNavigator deepLinkNavigator) {
        instance.deepLinkNavigator = deepLinkNavigator;
    }

    public static void injectSolnoMexTracker(CategoryTabFragment instance, SolnoMexTracker solnoMexTracker) {
        instance.solnoMexTracker = solnoMexTracker;
    }

    public static void injectFeatureToggleService(CategoryTabFragment instance,
                                                  FeatureToggleService featureToggleService) {
        instance.featureToggleService = featureToggleService;
    }

    public static void injectAppInfoProvider(CategoryTabFragment instance, AppInfoProvider appInfoProvider) {
        instance.appInfoProvider = appInfoProvider;
    }

    public static void injectExternalTasksNavigator(CategoryTabFragment instance,
                                                    ExternalTasksNavigator externalTasksNavigator) {
        instance.externalTasksNavigator = externalTasksNavigator;
    }

    public static void injectDeviceConfigProvider(CategoryTabFragment instance,
                                                  DeviceConfigProvider deviceConfigProvider) {
        instance.deviceConfigProvider = deviceConfigProvider;
    }

    /**
     * Both CategoryTabFragment and CategoryTabToolbarFragment receive a GridSpanHelper from their
     * injectors. Whether the two get the same instance depends on the provider that supplies it.
     */
    public static void injectGridSpanHelper(CategoryTabFragment instance, GridSpanHelper gridSpanHelper) {
        instance.gridSpanHelper = gridSpanHelper;
    }

    /**
     * Takes a CategoryTabPresenter, the same type that CategoryTabToolbarFragment's injector
     * accepts. Whether the tab and toolbar fragments share one presenter instance is decided by
     * the presenter provider's scope, not here.
     */
    public static void injectPresenter(CategoryTabFragment instance, CategoryTabPresenter presenter) {
        instance.presenter = presenter;
    }
}
