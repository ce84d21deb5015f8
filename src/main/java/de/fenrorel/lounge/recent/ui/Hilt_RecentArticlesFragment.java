/*
 * Base for RecentArticlesFragment that fills its injected fields and supplies a wrapping Context.
 * Either onAttach overload lazily builds one HiltContextWrapper around the host context, then
 * calls inject(). inject() casts the generated injector to AppComponent, takes its singleton
 * component and assigns navigators, trackers, preferences and helpers to the fragment.
 * getContext() and onGetLayoutInflater() expose the wrapper, so code inside the fragment sees the
 * wrapped context rather than the raw host.
 */
package de.fenrorel.lounge.recent.ui;

import app.ui.base.BaseHiltFragment;

import lounge.compose.util.ComposeUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.consent2.EventDispatcher;
import app.di3.AppComponent;
import recentinjection.RecentArticlesFragment_GeneratedInjector;
import app.di3.AppComponent2;
import app.di3.ScreenFactory;
import app.feedback3.BannerHelper;
import app.helpers.DataHolder;
import app.multi.MultiTypeHolder;
import app.recent.ArticleTrackingMapper;
import app.tracking.events.WelneLinTracker;
import cart.support.CartHelper;
import de.fenrorel.lounge.data.AppPreferences;
import de.fenrorel.lounge.data.PreferencesStorage;
import impression.tracking.ImpressionTracker;

import contexts.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


public abstract class Hilt_RecentArticlesFragment extends BaseHiltFragment {

    /**
     * initializeComponentManager creates this once and never replaces it; getContext returns it,
     * and the activity check in onAttach reads it.
     */
    public HiltContextWrapper componentManager;
    /**
     * Read once, when the wrapper is built; it decides whether getContext may return the wrapper
     * after the host context is gone.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void inject() {
        // Both onAttach overloads reach this; the flag keeps injection to one run.
        if (!this.injected) {
            this.injected = true;
            // The injector object is also the AppComponent. The screen factory provider is read
            // from it directly; the other providers come from its component field.
            RecentArticlesFragment_GeneratedInjector injector = (RecentArticlesFragment_GeneratedInjector) generatedComponent();
            AppComponent fragmentComponent = (AppComponent) injector;
            RecentArticlesFragment fragment = (RecentArticlesFragment) this;
            AppComponent2 singletons = fragmentComponent.component;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singletons.watchdogProvider.get();
            fragment.router = singletons.createAppNavigator();
            fragment.cartNavigator = new CartHelper(5);
            fragment.deviceConfigProvider = singletons.getDeviceConfigProvider();
            fragment.resourceProvider = singletons.resourceProvider.get();
            // The page's article tracking, as the graph builds it for the page's view model: the
            // tracking bus and the two impression trackers of the screen factory.
            fragment.tracker = new MultiTypeHolder(
                    (EventDispatcher) singletons.eventDispatcherProvider.get(),
                    new DataHolder(singletons.appRepository(), 8, singletons.createSessionTimestamps()),
                    new ArticleTrackingMapper(singletons.appRepository(), singletons.createSessionTimestamps()),
                    (ScreenFactory) fragmentComponent.screenFactoryProvider.get());
            fragment.welneLinController = singletons.welneLinManagerProvider.get();
            fragment.welneLinTracker = new WelneLinTracker((EventDispatcher) singletons.eventDispatcherProvider.get());
            fragment.webViewNavigator = singletons.createWebLinkRouter();
            fragment.linkService = singletons.createLinkResolver();
            // Built here as a new object over the application module's context, not over the
            // fragment's wrapped context.
            fragment.appPreferences = new AppPreferences(new PreferencesStorage(singletons.applicationModule.getContext()));
            fragment.itemVisibilityTracker = new ImpressionTracker(singletons.watchdogProvider.get());
            fragment.pdpNavigator = singletons.errorReporter();
            // formattingConfig (formatting.PriceConfig) is read by nothing and implemented nowhere.
            // The injections of an older RecentArticlesFragment wait in
            // Hilt_RecentArticlesFragmentPending.
        }
    }

    /**
     * This uses super.getContext(), not the override, so it never loops back through the
     * wrapper-returning getContext.
     */
    public final void initializeComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.disableGetContextFix = ContextUtils.isHiltDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, the flag is still false and the host context is null, so
        // this returns null. After an attach that set the flag to true, a detached fragment still
        // gets its old wrapper.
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
        // This wrapper is built around the inflater and is separate from componentManager.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentManager;
        // This check runs before initializeComponentManager, so a first attach passes on the null
        // wrapper. Reattaching to another activity fails, because the wrapper is never rebuilt.
        ComposeUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        inject();
    }
}
