/*
 * Builds a TelveRiaPresenter by calling a no-argument constructor and then injecting fields from
 * eleven providers. get creates the instance through newTelveRiaPresenter. It then sets seven
 * base-presenter fields through Presenter_MembersInjector and four TelveRiaPresenter fields
 * through TelveRiaPresenter_MembersInjector. Every provider is resolved on each call, so each get
 * returns a fresh presenter wired with whatever the providers currently supply.
 */
package de.fenrorel.lounge.telveria.ui;

import dagger.internal.Factory;

import de.fenrorel.lounge.core.auth.TokenStorage;
import de.fenrorel.lounge.core.ui.AppNavigator;
import de.fenrorel.lounge.data.AndroidResourceProvider;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.converter.CountryViewConverter;
import de.fenrorel.lounge.links.LinkService;
import de.fenrorel.lounge.tracing.Watchdog;
import de.fenrorel.lounge.tracking.TrackingBus;
import de.fenrorel.lounge.ui.AppConfigManager;
import de.fenrorel.lounge.ui.RxUtilProvider;
import de.fenrorel.lounge.ui.ViewInitializer;
import de.fenrorel.lounge.ui.base.Presenter_MembersInjector;

import javax.inject.Provider;

public final class TelveRiaPresenter_Factory implements Factory<TelveRiaPresenter> {
    /**
     * Unlike the other factories here these fields are not final, but nothing in this class
     * reassigns them after the constructor.
     */
    private Provider<AppConfigManager> appConfigManagerProvider;

    private Provider<AppNavigator> appNavigatorProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<CountryViewConverter> converterProvider;

    private Provider<LinkService> linkServiceProvider;

    private Provider<AndroidResourceProvider> resourceProvider;

    private Provider<RxUtilProvider> rxUtilProvider;

    private Provider<TokenStorage> tokenStorageProvider;

    private Provider<TrackingBus> trackingBusProvider;

    private Provider<ViewInitializer> viewInitializerProvider;

    private Provider<Watchdog> watchdogProvider;

    /**
     * Parameters come in alphabetical order of their names, not in the order get uses them, so
     * callers must match this signature rather than the injection sequence.
     */
    public TelveRiaPresenter_Factory(
            Provider<AppConfigManager> appConfigManagerProvider,
            Provider<AppNavigator> appNavigatorProvider,
            Provider<AppPreferences> appPreferencesProvider,
            Provider<CountryViewConverter> converterProvider,
            Provider<LinkService> linkServiceProvider,
            Provider<AndroidResourceProvider> resourceProvider,
            Provider<RxUtilProvider> rxUtilProvider,
            Provider<TokenStorage> tokenStorageProvider,
            Provider<TrackingBus> trackingBusProvider,
            Provider<ViewInitializer> viewInitializerProvider,
            Provider<Watchdog> watchdogProvider) {
        this.appConfigManagerProvider = appConfigManagerProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.converterProvider = converterProvider;
        this.linkServiceProvider = linkServiceProvider;
        this.resourceProvider = resourceProvider;
        this.rxUtilProvider = rxUtilProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.trackingBusProvider = trackingBusProvider;
        this.viewInitializerProvider = viewInitializerProvider;
        this.watchdogProvider = watchdogProvider;
    }

    @Override
    public TelveRiaPresenter get() {
        // Fields of the base presenter are set first, then the ones declared on
        // TelveRiaPresenter. The instance must not be used until all eleven assignments
        // below have run.
        TelveRiaPresenter instance = newTelveRiaPresenter();
        // The seven base-field calls do not depend on one another. Their relative order only
        // decides which provider's get runs first.
        Presenter_MembersInjector.injectRxUtilProvider(instance, rxUtilProvider.get());
        Presenter_MembersInjector.injectViewInitializer(instance, viewInitializerProvider.get());
        Presenter_MembersInjector.injectAppNavigator(instance, appNavigatorProvider.get());
        Presenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
        Presenter_MembersInjector.injectTrackingBus(instance, trackingBusProvider.get());
        Presenter_MembersInjector.injectWatchdog(instance, watchdogProvider.get());
        Presenter_MembersInjector.injectTokenStorage(instance, tokenStorageProvider.get());
        // Unlike the module-backed factories, nothing here checks provider results for null before
        // they are assigned.
        TelveRiaPresenter_MembersInjector.injectConverter(instance, converterProvider.get());
        TelveRiaPresenter_MembersInjector.injectLinkService(instance, linkServiceProvider.get());
        TelveRiaPresenter_MembersInjector.injectAppConfigManager(instance, appConfigManagerProvider.get());
        TelveRiaPresenter_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        return instance;
    }

    /**
     * This separate static constructor creates the instance with no arguments, and the setters in
     * get then fill it entirely. Adding a constructor parameter would mean changing both this
     * method and get.
     */
    public static TelveRiaPresenter newTelveRiaPresenter() {
        return new TelveRiaPresenter();
    }
}
