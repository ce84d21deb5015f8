/*
 * Base for the category tab toolbar fragment, built on ToolbarBaseFragment, that supplies its
 * dependencies. In onAttach the host context is wrapped in a HiltContextWrapper first and
 * injection runs after, so generatedComponent is asked for the injector only once the wrapper
 * exists. The injected flag keeps injection to one run per instance, and getContext and
 * onGetLayoutInflater expose the wrapper rather than the host context.
 */
package de.fenrorel.lounge.solnomex.ui;

import de.fenrorel.lounge.solnomex.ui.converter.GridSpanHelper;

import app.tracking3.SolnoMexTracker;

import injectors.CategoryTabToolbarFragmentInjector;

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

import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

import app.featureconfig.FeatureConfigService;

import app.feedback3.BannerHelper;

public abstract class Hilt_CategoryTabToolbarFragment extends ToolbarBaseFragment {
    public HiltContextWrapper componentManager;
    public boolean isInjectedContext;
    /**
     * Guards inject; without it each onAttach would replace every field with fresh objects.
     */
    public boolean injected = false;

    public Hilt_CategoryTabToolbarFragment() {}

    // Fills the fragment's dependencies from the generated component, only once.
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            CategoryTabToolbarFragmentInjector injector = (CategoryTabToolbarFragmentInjector) generatedComponent();
            // This cast limits the base to CategoryTabToolbarFragment; another subclass fails with
            // ClassCastException.
            CategoryTabToolbarFragment fragment = (CategoryTabToolbarFragment) this;
            AppComponent fragmentComponent = (AppComponent) injector;
            AppComponent2 applicationComponent = fragmentComponent.singletonComponent;
            z_2 measurement = (z_2) applicationComponent.measurement;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = applicationComponent.watchdogProvider.get();
            // catalogNavigator is produced by a method on the singleton component rather than a
            // provider's get().
            fragment.catalogNavigator = applicationComponent.catalogNavigator();
            fragment.deviceConfigProvider = applicationComponent.createDeviceIdProvider();
            // Uses a second createDeviceIdProvider call rather than reusing
            // fragment.deviceConfigProvider from the line above.
            fragment.gridSpanHelper = new GridSpanHelper(fragmentComponent.singletonComponent.createDeviceIdProvider());
            // navigationHandler receives the SolnoMexTracker from the singleton provider, cast to
            // that type.
            fragment.navigationHandler = (SolnoMexTracker) applicationComponent.solnoMexTrackerProvider.get();
            // The block renderers by type, which the campaign list's rows draw with (as the tab's).
            fragment.eventBus = app.di3.AppComponent.blockTypeRendererMap();
            FeatureConfigService featureConfigService = (FeatureConfigService) applicationComponent.featureConfigServiceProvider.get();
        }
    }

    public final void createComponentManager() {
        // Built once from the context present at that moment; isInjectedContext is recorded
        // together with it and never refreshed.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.isInjectedContext = ContextUtils.isInjectedContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and no injected context recorded, null is returned and no wrapper
        // is created.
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
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentManager;
        boolean sameActivity = false;
        // The check only compares activities when a wrapper already exists from an earlier attach;
        // on the first attach it passes unconditionally.
        if (contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
