/*
 * Base for ContactFragment that wraps the host context on the first attach and then, once, builds
 * a ContactPresenter and hands it, with the other dependencies, to the subclass. The presenter
 * receives three dependencies through its constructor and the rest through fields, and is stored
 * on the fragment only after every field is set. Most objects come from the singleton component,
 * while the presenter's preconditions field comes from the activity component. Repeated onAttach
 * calls reuse the wrapper and skip injection.
 */
package de.fenrorel.lounge.settings.ui;

import app.feedback3.BannerHelper;

import dagger.hilt.internal.Preconditions;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import contexts.ContextUtils;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import dispatchers.DispatcherProvider;

import app.consent2.EventDispatcher;

import app.address.AppDomainLinkHandler;

import app.config.ConfigService;

import app.featureconfig.FeatureConfigService;

import settings.ContactFragmentInjector;
import settings.ContactPresenter;

import app.tracking.events.WelneLinTracker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.E_2;
import com.google.android.gms.measurement.internal.z_2;

import de.fenrorel.lounge.ui.base.ToolbarContainerFragment;

public abstract class Hilt_ContactFragment extends ToolbarContainerFragment {
    public HiltContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ContactFragmentInjector injector = (ContactFragmentInjector) generatedComponent();
            ContactFragment fragment = (ContactFragment) this;
            // The same generated object is read both as the injector and as an AppComponent, whose
            // singletonComponent and activityComponent fields supply the dependencies below.
            AppComponent fragmentComponent = (AppComponent) injector;
            AppComponent2 appComponent = fragmentComponent.singletonComponent;
            z_2 measurementState = (z_2) appComponent.measurement;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = appComponent.watchdogProvider.get();
            ConfigService configService = (ConfigService) appComponent.configServiceProvider.get();
            FeatureConfigService featureService = appComponent.featureFlags();
            // The dispatcher provider is asked here and again for presenter.trackingBus below,
            // so the two may hold separate instances.
            WelneLinTracker welneLinTracker = new WelneLinTracker((EventDispatcher) appComponent.eventDispatcherProvider.get(), 6);
            // The constructor takes only config, feature config and tracker. The remaining
            // dependencies are set as fields below, so the presenter is incomplete until then.
            ContactPresenter presenter = new ContactPresenter(configService, featureService, welneLinTracker);
            presenter.rxUtilProvider = new E_2(false);
            AppDomainLinkHandler linkHandler = (AppDomainLinkHandler) appComponent.linkHandlerProvider.get();
            presenter.appNavigator = appComponent.createAppNavigator();
            presenter.resourceProvider = appComponent.resourceProvider.get();
            presenter.errorMessageMapper = appComponent.createReturnPolicy();
            presenter.trackingBus = (EventDispatcher) appComponent.eventDispatcherProvider.get();
            presenter.watchdog = appComponent.watchdogProvider.get();
            presenter.preconditions = fragmentComponent.activityComponent.trackerProvider.get();
            // DispatcherProvider is created directly, one per presenter.
            presenter.dispatchers = new DispatcherProvider();
            // Only now is the fully populated presenter stored on the fragment.
            fragment.presenter = presenter;
            fragment.webNavigator = appComponent.createWebLinkRouter();
        }
    }

    /**
     * Wraps the base context once; later calls, including those from getContext, keep the first
     * wrapper and the disable flag read alongside it.
     */
    public final void createComponentManager() {
        if (componentContext == null) {
            Context contextUnsafe = super.getContext();
            componentContext = new HiltContextWrapper(contextUnsafe, this);
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base has no context and disableGetContextFix is false; with
        // the flag true, an existing wrapper is still returned after the base context is gone.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        createComponentManager();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a fresh HiltContextWrapper tied to this fragment and
        // clones the inflater with it.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity; a
        // first attach, or a repeat with the same activity, passes.
        Preconditions.checkState(componentContext == null || ComponentManager.unwrap(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
