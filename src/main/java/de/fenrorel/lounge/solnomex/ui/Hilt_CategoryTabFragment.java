/*
 * Base for the category tab fragment that connects it to the dependency graph: on attach it builds
 * a HiltContextWrapper around the host context, then copies dependencies from the generated
 * component into the CategoryTabFragment's fields. Both onAttach variants run wrapper creation
 * before injection, and injection happens once, guarded by the injected flag. Afterwards
 * getContext and onGetLayoutInflater serve the wrapper in place of the bare host context.
 */
package de.fenrorel.lounge.solnomex.ui;

import app.bridge.MultiTypeHolder;

import app.tracking3.SolnoMexTracker;

import injectors.CategoryTabFragmentInjector;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import dagger.hilt.internal.Preconditions;

import contexts.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;


import impression.tracking.ImpressionTracker;

import app.feedback3.BannerHelper;

import notification.permission2.NotificationPermissionFlow;

import feedback3.ErrorDialogs;

public abstract class Hilt_CategoryTabFragment extends AbstractCategoryTabFragment {
    /**
     * Null until createComponentManager runs; onAttach(Activity) reads it to tell a first attach
     * from a repeat one.
     */
    public HiltContextWrapper componentManager;
    public boolean isInjectedContext;
    /**
     * Set before any field is written, so a second onAttach returns early even if the first
     * injection stopped partway with an exception.
     */
    public boolean injected = false;

    public Hilt_CategoryTabFragment() {}

    // Fills the fragment's dependencies from the generated component, only once.
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            CategoryTabFragmentInjector injector = (CategoryTabFragmentInjector) generatedComponent();
            // Only a CategoryTabFragment subclass passes this cast; others throw
            // ClassCastException.
            CategoryTabFragment fragment = (CategoryTabFragment) this;
            AppComponent fragmentComponent = (AppComponent) injector;
            AppComponent2 applicationComponent = fragmentComponent.singletonComponent;
            z_2 measurement = (z_2) applicationComponent.measurement;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = applicationComponent.watchdogProvider.get();
            fragment.notificationPermissionFlow = (NotificationPermissionFlow) fragmentComponent.notificationPermissionFlowProvider.get();
            SolnoMexTracker solnoMexTracker = (SolnoMexTracker) applicationComponent.solnoMexTrackerProvider.get();
            fragment.deviceConfigProvider = applicationComponent.createDeviceIdProvider();
            // gridSpanHelper receives a device config provider from its own createDeviceIdProvider
            // call, not the one stored in fragment.deviceConfigProvider.
            fragment.gridSpanHelper = new MultiTypeHolder(10, fragmentComponent.singletonComponent.createDeviceIdProvider());
            applicationComponent.createWebLinkRouter();
            // The impression tracker gets a second watchdogProvider.get() result, fetched
            // separately from the one in fragment.watchdog.
            fragment.itemVisibilityTracker = new ImpressionTracker(applicationComponent.watchdogProvider.get());
            fragment.dorriRiaNavigator = new ErrorDialogs();
            // itemContentScopes comes from a static method on AppComponent, not from this
            // fragment's component.
            fragment.itemContentScopes = app.di3.AppComponent.blockTypeRendererMap();
        }
    }

    public final void createComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.isInjectedContext = ContextUtils.isInjectedContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach both checks fail, so callers see null exactly as with a plain
        // fragment that has no host.
        if (super.getContext() == null && !this.isInjectedContext) {
            return null;
        }
        createComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a fresh HiltContextWrapper built from the parent inflater
        // and this fragment, so each call returns a new clone.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentManager;
        boolean sameActivity = false;
        // A first attach (no wrapper yet) or a reattach to the same activity passes; a different
        // activity makes checkState throw IllegalStateException with the message below.
        if (contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
