package de.fenrorel.lounge.recent.ui;

import app.ui.base.BaseHiltFragment;

import lounge.compose.util.ComposeUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import composite.ArticleActionHandler;

import converters.ArticleConverter;

import analytics.FragmentComponentImpl;
import analytics.ScopedDependency;
import analytics.SingletonComponentImpl;

import factories.CodedFactory;

import indexed.IndexedFactory;

import mapping.ArticleMapper;

import recentinjection.RecentArticlesFragment_GeneratedInjector;

import repository.ArticleRepository;

import services.ArticleService;

import state.StateStore;

import tracking.EventTracker;

import contexts.ContextUtils;

import wrappers.RepositoryWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

/**
 * Uses the same attach and context handling as the image fragment, plus the recent-articles
 * dependencies.
 */
public abstract class Hilt_RecentArticlesFragment extends BaseHiltFragment {

    public HiltContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void inject() {
        // Without this guard, the second onAttach overload would build another
        // ArticleActionHandler, IndexedFactory and RepositoryWrapper, since these are new objects
        // rather than provider lookups.
        if (!this.injected) {
            this.injected = true;
            RecentArticlesFragment_GeneratedInjector injector = (RecentArticlesFragment_GeneratedInjector) generatedComponent();
            RecentArticlesFragment fragment = (RecentArticlesFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            SingletonComponentImpl singletons = component.singletonComponent;
            z_2 measurement = singletons.measurement;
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

    public final void initializeComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.disableGetContextFix = ContextUtils.isHiltDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless disableGetContextFix is set, so no wrapper is built
        // around a missing context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentManager;
        // Fails if the fragment is reattached to an activity other than the one the existing
        // wrapper resolves to.
        ComposeUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        inject();
    }
}
