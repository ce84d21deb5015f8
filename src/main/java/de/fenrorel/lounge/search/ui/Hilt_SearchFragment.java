/*
 * Prepares a search fragment for field injection. On attach it wraps the host context in a
 * HiltContextWrapper and then fills the fragment's fields once from the generated component. Both
 * onAttach overloads follow that order: wrapper first, injection second. getContext and the layout
 * inflater then hand out the wrapped context instead of the raw one.
 */
package de.fenrorel.lounge.search.ui;

import contexts.ContextUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.search.SearchListener;

import app.ui.base.BaseHiltFragment;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import app.feedback3.BannerHelper;

import app.advice.json.HeadlessWebViewTracker;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;


public abstract class Hilt_SearchFragment extends BaseHiltFragment {
    /**
     * Read from ContextUtils when the wrapper is first created; when true, getContext returns the
     * wrapper even while the fragment itself reports no context.
     */
    public boolean disableGetContextFix;
    /**
     * Guards inject so that a second attach does not overwrite fields that are already set.
     */
    public boolean injected = false;
    public HiltContextWrapper componentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = componentContext;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching; a first attach passes because the wrapper is still null.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The cast requires every concrete subclass to be a SearchFragment.
            SearchFragment searchFragment = (SearchFragment) this;
            // The component object must implement both SearchListener (the search screen's injector) and
            // AppComponent.
            SearchListener searchFragmentComponent = (SearchListener) generatedComponent();
            AppComponent appComponent = (AppComponent) searchFragmentComponent;
            AppComponent2 appComponent2 = appComponent.component;
            z_2 measurementService = (z_2) appComponent2.measurement;
            searchFragment.notifier = new BannerHelper(13);
            searchFragment.watchdog = appComponent2.watchdog.get();
            searchFragment.tracker = new HeadlessWebViewTracker(18);
            searchFragment.navigator = appComponent2.createWatchdogLogger();
            searchFragment.darkModeManager = appComponent2.createDeviceSettings();
            searchFragment.pdpNavigator = appComponent2.errorReporter();
        }
    }

    public final void initComponentContext() {
        // Created only once, so later attaches and getContext calls reuse the first wrapper.
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached, returns null the way a plain fragment would, unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt wrapper, so views inflated through it receive that
        // wrapper as their context.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }
}
