/*
 * Base for the compose category tab fragment that joins it to the dependency graph. On attach it
 * wraps the host context in a HiltContextWrapper held in componentManager, then fills the
 * subclass's fields from the generated component; both onAttach overloads do these in that order.
 * getContext and the layout inflater hand out the wrapper instead of the plain host context. The
 * injected flag means fields are set on the first attach only.
 */
package de.fenrorel.lounge.solnomex.ui;

import contexts.ContextUtils;

import injectors.CategoryTabComposeFragmentInjector;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;


import app.feedback3.BannerHelper;

import notification.permission2.NotificationPermissionFlow;

import feedback3.ErrorDialogs;

public abstract class Hilt_CategoryTabComposeFragment extends AbstractCategoryTabFragment {
    /**
     * Built on first use by createComponentManager and then kept; getContext returns it rather
     * than the raw host context.
     */
    public HiltContextWrapper componentManager;
    /**
     * Recorded when the wrapper is built; while true, getContext still returns the wrapper even
     * after the host context has gone null.
     */
    public boolean isInjectedContext;
    public boolean injected = false;

    public Hilt_CategoryTabComposeFragment() {}

    // Fills the fragment's dependencies from the generated component, only once.
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            CategoryTabComposeFragmentInjector injector = (CategoryTabComposeFragmentInjector) generatedComponent();
            // Casting here binds this base to CategoryTabComposeFragment; any other subclass ends
            // in ClassCastException.
            CategoryTabComposeFragment fragment = (CategoryTabComposeFragment) this;
            AppComponent fragmentComponent = (AppComponent) injector;
            AppComponent2 applicationComponent = fragmentComponent.singletonComponent;
            z_2 measurement = (z_2) applicationComponent.measurement;
            // BannerHelper and ErrorDialogs are created fresh on each injection rather than
            // fetched from a provider.
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = applicationComponent.watchdogProvider.get();
            fragment.notificationPermissionFlow = (NotificationPermissionFlow) fragmentComponent.notificationPermissionFlowProvider.get();
            fragment.stateHolder = new ErrorDialogs();
            fragment.itemContentScopes = app.di3.AppComponent.blockTypeRendererMap();
        }
    }

    public final void createComponentManager() {
        // Later calls keep the first wrapper, so the context captured at the first attach stays in
        // use.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.isInjectedContext = ContextUtils.isInjectedContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.isInjectedContext) {
            return null;
        }
        createComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is already set when the wrapper is built
        // from it.
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentManager;
        boolean sameActivity = false;
        if (contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
