/*
 * Base for the campaign overview fragment on BaseHiltFragment that supplies its dependencies from
 * the generated component. Each onAttach first wraps the host context in a HiltContextWrapper,
 * then injects; the injected flag stops repeat injection on later attaches. Injection mixes
 * provider get() results, create calls on the singleton component, a shared INSTANCE and new
 * objects, all written straight into SolnoMexFragment's fields. getContext and the layout inflater
 * then hand out the wrapper.
 */
package de.fenrorel.lounge.solnomex.ui;

import app.tracking3.SolnoMexTracker;

import app.config.ConfigHolder;

import injectors.MyLoungeFragmentInjector;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.cart.addtocart.DataHolder;

import app.ui.base.BaseHiltFragment;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import dagger.hilt.internal.Preconditions;

import app.resources2.ResourceText;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;

import app.events4.LoyaltyInfoDialogFactory;


import app.featureconfig.FeatureConfigService;

import app.feedback3.BannerHelper;

import feedback3.ErrorDialogs;

import graph.GraphElement;

import de.fenrorel.lounge.solnomex.data.CategoryTabIdentifierImpl;

import contexts.ContextUtils;

public abstract class Hilt_SolnoMexFragment extends BaseHiltFragment {
    /**
     * Created by the first createComponentManager call and reused afterwards, so the same wrapper
     * serves every getContext call.
     */
    public HiltContextWrapper componentManager;
    public boolean isInjectedContext;
    public boolean injected = false;

    public Hilt_SolnoMexFragment() {}

    // Fills the fragment's dependencies from the generated component, only once.
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            MyLoungeFragmentInjector injector = (MyLoungeFragmentInjector) generatedComponent();
            // This cast succeeds only when this object is a SolnoMexFragment; other subclasses
            // fail with ClassCastException.
            SolnoMexFragment fragment = (SolnoMexFragment) this;
            // Everything below is read from the singleton component reached through the injector;
            // no fragment-level provider is used here.
            AppComponent2 applicationComponent = ((AppComponent) injector).singletonComponent;
            z_2 measurement = (z_2) applicationComponent.measurement;
            // Two separate BannerHelper instances are built, with 13 for notifier and 18 for
            // bannerHelper.
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = applicationComponent.watchdogProvider.get();
            fragment.solnoMexTracker = (SolnoMexTracker) applicationComponent.solnoMexTrackerProvider.get();
            fragment.webViewNavigator = applicationComponent.createWebLinkRouter();
            fragment.webViewLinksProvider = (ConfigHolder) applicationComponent.configHolderProvider.get();
            // DataHolder is built around the ResourceText from the singleton provider.
            fragment.dataHolder = new DataHolder((ResourceText) applicationComponent.resourceTextProvider.get());
            // loyaltyInfoDialogFactory is the shared INSTANCE, so every fragment holds the same
            // object.
            fragment.loyaltyInfoDialogFactory = LoyaltyInfoDialogFactory.INSTANCE;
            fragment.bannerHelper = new BannerHelper(18);
            fragment.featureConfigService = (FeatureConfigService) applicationComponent.featureConfigServiceProvider.get();
            // deviceConfigProvider and linkService each come from a create call rather than from a
            // provider get(). (The older screen's user session has no field in SolnoMexFragment, which
            // reads none.)
            fragment.deviceConfigProvider = applicationComponent.createDeviceIdProvider();
            fragment.errorDialogs = new ErrorDialogs();
            fragment.graphElement = new GraphElement();
            fragment.linkService = applicationComponent.createLinkService();
            // The category tab identifier wraps a customer profile storage made by a create call
            // on the singleton component.
            fragment.categoryTabIdentifier = new CategoryTabIdentifierImpl(applicationComponent.createCustomerProfileStorage());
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
        // Before attach, or once the host context is gone without an injected context recorded,
        // null is returned.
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
        // Each call clones the parent's inflater over a new HiltContextWrapper built from that
        // inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentManager;
        boolean sameActivity = false;
        // Passes when there is no wrapper yet or the wrapper's activity is this activity;
        // otherwise checkState throws IllegalStateException.
        if (contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
