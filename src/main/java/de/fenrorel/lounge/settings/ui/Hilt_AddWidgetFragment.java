/*
 * Prepares AddWidgetFragment on attach: it wraps the host context once, then fills the subclass's
 * fields from the singleton component a single time. Both onAttach overloads wrap first and inject
 * second, and the componentContext and injected fields turn repeat calls into no-ops. getContext
 * and onGetLayoutInflater hand out contexts wrapped around this fragment instead of the raw host
 * context.
 */
package de.fenrorel.lounge.settings.ui;

import app.feedback3.BannerHelper;

import dagger.hilt.internal.Preconditions;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import contexts.ContextUtils;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import app.consent2.EventDispatcher;

import app.config.ConnectivityManagerProvider;

import settings.AddWidgetFragmentInjector;

import app.tracking.events.WelneLinTracker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;
import com.google.common.util.concurrent.b_2;

import de.fenrorel.lounge.ui.base.ToolbarContainerFragment;

public abstract class Hilt_AddWidgetFragment extends ToolbarContainerFragment {
    public HiltContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag flips before the assignments, so every attach after the first skips this block.
        if (!injected) {
            injected = true;
            AddWidgetFragmentInjector injector = (AddWidgetFragmentInjector) generatedComponent();
            // Casting this to AddWidgetFragment throws ClassCastException if a different subclass
            // extends this base.
            AddWidgetFragment fragment = (AddWidgetFragment) this;
            AppComponent2 appComponent = ((AppComponent) injector).singletonComponent;
            z_2 measurementState = (z_2) appComponent.measurement;
            // Built with new rather than taken from the component, so each fragment gets its own
            // notifier.
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = appComponent.watchdogProvider.get();
            EventDispatcher eventDispatcher = (EventDispatcher) appComponent.eventDispatcherProvider.get();
            fragment.tracker = new WelneLinTracker(eventDispatcher, 2);
            Context appContext = appComponent.applicationModule.getContext();
            b_2.k(appContext);
            // The widget check gets the application context from the app component, not this
            // fragment's wrapped context.
            fragment.featureAvailabilityChecker = new ConnectivityManagerProvider(appContext, appComponent.createDeviceInfo());
            fragment.featureService = appComponent.featureFlags();
            fragment.countryStorage = appComponent.createTrackingStorage();
            fragment.webNavigator = appComponent.createWebLinkRouter();
            fragment.localeStorage = appComponent.createAppNavigator();
        }
    }

    /**
     * The wrapper is created only when none exists, so the first base context seen is kept for the
     * life of this fragment, and the disable flag is read from that same context at that moment.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context contextUnsafe = super.getContext();
            componentContext = new HiltContextWrapper(contextUnsafe, this);
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Cases: a null base context with disableGetContextFix false gives null; a null base
        // context with the flag true falls through to the wrapper; a non-null base context always
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(componentContext == null || ComponentManager.unwrap(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}
