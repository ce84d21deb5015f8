/*
 * Injection base for OrderOverviewVariantFragment. On attach it lazily builds one
 * HiltContextWrapper around the host context, then fills the subclass's fields once from the
 * singleton component. getContext() returns that wrapper instead of the raw context, and the
 * layout inflater is cloned onto a wrapper too. componentManager, disableGetContextFix and
 * injected carry state across these lifecycle calls.
 */
package de.fenrorel.lounge.order.ui.overview;

import contexts.ContextUtils;

import app.compose5.OrderOverviewMarker;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.ui.base.BaseHiltFragment;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;


import app.feedback3.BannerHelper;

public abstract class Hilt_OrderOverviewVariantFragment extends BaseHiltFragment {
    /**
     * The body runs only while no wrapper exists, so later calls keep the first one, bound to the
     * context seen at first attach.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.disableGetContextFix = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null; unless the flag is set, callers then get null
        // instead of the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run first so that super.getContext() is already set when the wrapper
        // is built.
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the clone see a HiltContextWrapper built from the base inflater
        // rather than the plain host context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentManager;
        // If a wrapper already exists it must belong to this same activity; attaching to a
        // different one fails the check with the message shown.
        ComposeUtils.checkState(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call inject(), so this flag turns the second call and any later
        // reattach into a no-op.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Field injection, resolved through the singleton component.
        OrderOverviewMarker injector = (OrderOverviewMarker) generatedComponent();
        OrderOverviewVariantFragment fragment = (OrderOverviewVariantFragment) this;
        AppComponent2 singletonComponent = ((AppComponent) injector).singletonComponent;
        z_2 measurementHelper = (z_2) singletonComponent.measurement;
        // Each injection creates its own BannerHelper objects, with separate arguments, instead of
        // taking shared ones from the component.
        fragment.notifier = new BannerHelper(13);
        fragment.watchdog = singletonComponent.watchdogProvider.get();
        // The fragment's fields by type: the app navigator, the graph's AuthEventHandler, the web
        // link router and a second BannerHelper.
        fragment.navigator = singletonComponent.createAppNavigator();
        fragment.filterNavigator = singletonComponent.errorReporter();
        fragment.pageTracker = singletonComponent.createWebLinkRouter();
        fragment.imageLoader = new BannerHelper(6);
    }

    public HiltContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

}
