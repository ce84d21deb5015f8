/*
 * A single static pass fills a CatalogFragment's fields, taking app-wide objects from the
 * singleton component and screen-level ones from the fragment component. Values that come through
 * a provider's get() arrive untyped and are cast to the field's type, while a few objects are
 * built here directly. No assignment reads another field, so their order does not matter.
 */
package de.fenrorel.lounge.catalog.ui;

import analytics.CatalogPresenter;
import tracking.CatalogTrackerFactory;
import app.di3.AppComponent;
import app.di3.AppComponent2;

import preferences.PreferencesStore;

import clock.SystemClockSource;

import forwarding.EventForwarder;

import events.EventDispatcher;

import factories.KindFactory;

import filters.FilterState;

import viewstate.ViewStateHolder;

// Injections of Hilt_CatalogFragment.inject() for fields an older CatalogFragment declared and the
// present one doesn't, and for the catalog tracker factory, whose type exists nowhere; the
// app/di3 components have none of these sources. They return to inject() once the fragment needs
// them.
abstract class Hilt_CatalogFragmentPending {
    static void inject(CatalogFragment fragment, AppComponent fragmentComponent, AppComponent2 singletonComponent) {
            // Built here with a fixed argument rather than taken from a component.
            fragment.kindFactory = new KindFactory(13);
            // The dispatcher provider is queried here and again for eventDispatcher, so whether
            // the forwarder and that field share one dispatcher depends on the provider's scope.
            fragment.eventForwarder = new EventForwarder((EventDispatcher) singletonComponent.eventDispatcherProvider.get());
            fragment.catalogRepository = singletonComponent.catalogRepository();
            fragment.cartRepository = singletonComponent.cartRepository();
            fragment.presenter = (CatalogPresenter) fragmentComponent.presenterProvider.get();
            fragment.userRepository = singletonComponent.userRepository();
            fragment.campaignRepository = singletonComponent.campaignRepository();
            // A tracker object of the wrong type fails here with ClassCastException, before the
            // fragment sees it.
            fragment.catalogTrackerFactory = (CatalogTrackerFactory) fragmentComponent.trackerProvider.get();
            fragment.filterAdapter = fragmentComponent.filterAdapter();
            fragment.priceFormatter = singletonComponent.priceFormatter();
            fragment.wishlistRepository = singletonComponent.wishlistRepository();
            fragment.eventDispatcher = (EventDispatcher) singletonComponent.eventDispatcherProvider.get();
            // The clock is one shared instance, so every fragment reads the same source.
            fragment.clockSource = SystemClockSource.INSTANCE;
            fragment.sortOptions = fragmentComponent.sortOptions();
            fragment.filterState = (FilterState) fragmentComponent.filterStateProvider.get();
            fragment.preferencesStore = (PreferencesStore) singletonComponent.preferencesStoreProvider.get();
            // Each call gives the fragment its own new holder.
            fragment.viewStateHolder = new ViewStateHolder();
    }
}
