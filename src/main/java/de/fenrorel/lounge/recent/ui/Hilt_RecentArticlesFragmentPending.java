package de.fenrorel.lounge.recent.ui;

import analytics.FragmentComponentImpl;
import analytics.ScopedDependency;
import analytics.SingletonComponentImpl;

import composite.ArticleActionHandler;

import converters.ArticleConverter;

import factories.CodedFactory;

import indexed.IndexedFactory;

import mapping.ArticleMapper;

import repository.ArticleRepository;

import services.ArticleService;

import state.StateStore;

import tracking.EventTracker;

import wrappers.RepositoryWrapper;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

// Injections of Hilt_RecentArticlesFragment.inject() from another generation of the fragment's
// component (FragmentComponentImpl, SingletonComponentImpl): the present RecentArticlesFragment
// declares none of these fields, and app/di3 has none of these sources. The lines whose role the
// present fragment keeps (notifier = CodedFactory(13), watchdog, cartNavigator = IndexedFactory(5),
// welneLinController, resourceProvider, the article tracking) were rewritten in inject() on its
// names. They return to inject() once the fragment needs them.
abstract class Hilt_RecentArticlesFragmentPending {
    static void inject(RecentArticlesFragment fragment, FragmentComponentImpl component) {
            SingletonComponentImpl singletons = component.singletonComponent;
            fragment.codedFactory = new CodedFactory(13);
            fragment.watchdog = (Watchdog) singletons.watchdogProvider.get();
            // Keep this call ahead of configHolder() and the other singleton accessors that follow
            // it.
            singletons.prepareSingletons();
            fragment.configHolder = singletons.configHolder();
            fragment.eventDispatcher = singletons.eventDispatcher();
            fragment.indexedFactory = new IndexedFactory(5);
            fragment.screenFactory = singletons.screenFactory();
            fragment.eventTracker = (EventTracker) singletons.eventTrackerProvider.get();
            SingletonComponentImpl handlerSingletons;
            // Built here for each injection. The converter and mapper are new instances, while the
            // repository and scoped dependency come from providers.
            fragment.articleActionHandler = new ArticleActionHandler(
                    (ArticleRepository) (handlerSingletons = component.singletonComponent).articleRepositoryProvider.get(),
                    new ArticleConverter(handlerSingletons.resourceProvider(), 8, handlerSingletons.settingsProvider()),
                    new ArticleMapper(handlerSingletons.resourceProvider(), handlerSingletons.settingsProvider()),
                    (ScopedDependency) component.scopedDependencyProvider.get());
            fragment.articleService = (ArticleService) singletons.articleServiceProvider.get();
            // The repository here comes through the activity component's singleton component, not
            // the one used just above.
            fragment.repositoryWrapper = new RepositoryWrapper(
                    (ArticleRepository) component.activityComponent.singletonComponent.articleRepositoryProvider.get(), 5);
            fragment.welneLinManager = singletons.welneLinManager();
            fragment.resourceText = singletons.resourceText();
            fragment.stateStore = (StateStore) singletons.stateStoreProvider.get();
            fragment.articleTrackingMapper = component.articleTrackingMapper();
    }
}
