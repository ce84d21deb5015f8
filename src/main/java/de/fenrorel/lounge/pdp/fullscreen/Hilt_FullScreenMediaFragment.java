/*
 * Performs dependency injection for the full-screen media fragment and gives it a context wrapper
 * tied to its component. Each onAttach creates the wrapper if it is missing, then calls inject,
 * which fills the fragment's fields and builds its presenter from the singleton and activity
 * components. A flag limits injection to a single run. getContext and the layout inflater both
 * hand out wrapped contexts, so views resolve through the same component manager.
 */
package de.fenrorel.lounge.pdp.fullscreen;

import contexts.ContextUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.ui.base.BaseHiltFragment;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import media.FullScreenMediaInjector;
import app.ui.state.FormState;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.E_2;
import com.google.android.gms.measurement.internal.z_2;



import dispatchers.DispatcherProvider;


import app.pdp.tracking.PdpTracker;


import app.feedback3.BannerHelper;

public abstract class Hilt_FullScreenMediaFragment extends BaseHiltFragment {
    /**
     * Created lazily by createComponentManager and reused afterwards, this wrapper stays null
     * until the first attach or a getContext call that passes the null check.
     */
    public HiltContextWrapper componentManager;
    /**
     * Recorded once, together with the wrapper, this flag lets getContext keep returning the
     * wrapper after the base context is gone.
     */
    public boolean contextFixApplied;
    /**
     * Guards inject so that a repeated onAttach call neither rebuilds the presenter nor overwrites
     * the fragment's fields.
     */
    public boolean injected25 = false;

    @Override
    public final void inject() {
        if (!this.injected25) {
            this.injected25 = true;
            // generatedComponent is cast to the injector and then to AppComponent, so the same
            // object must implement both types.
            FullScreenMediaInjector injector = (FullScreenMediaInjector) generatedComponent();
            FullScreenMediaFragment fragment = (FullScreenMediaFragment) this;
            AppComponent component = (AppComponent) injector;
            AppComponent2 singletonComponent = component.singletonComponent;
            z_2 measurement = (z_2) singletonComponent.measurement;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singletonComponent.watchdogProvider.get();
            PdpTracker pdpTracker = singletonComponent.createSocialLoginManager();
            // The presenter is built from the tracker first, and its remaining fields are then
            // assigned one by one before it goes to the fragment.
            FormState presenter = new FormState(pdpTracker);
            // The presenter's base fields, as Hilt_LoungeWebViewFragment fills them.
            presenter.rxUtilProvider = new E_2(false);
            presenter.appNavigator = singletonComponent.createAppNavigator();
            presenter.resourceProvider = singletonComponent.resourceProvider.get();
            presenter.errorMessageMapper = singletonComponent.createReturnPolicy();
            presenter.trackingBus = singletonComponent.deviceIdProvider.get();
            presenter.watchdog = singletonComponent.watchdogProvider.get();
            // The preconditions come from the activity-level component, not the singleton one.
            presenter.preconditions = component.activityComponent.trackerProvider.get();
            presenter.dispatchers = new DispatcherProvider();
            // The presenter is assigned only after all of its fields are set, so the fragment
            // never holds a half-filled presenter.
            fragment.presenter = presenter;
            fragment.darkModeManager = singletonComponent.createDeviceSettings();
        }
    }

    public final void createComponentManager() {
        // The null check makes this method idempotent, and both onAttach overloads and getContext
        // call it.
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextFixApplied = ContextUtils.needsContextFix(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and no context fix was recorded.
        // Otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.contextFixApplied) {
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper gives every view inflated by this fragment the
        // component-backed context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // If a wrapper already exists, its unwrapped context must be this activity. Attaching to a
        // different activity fails the check with this message.
        ComposeUtils.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        // If the other onAttach overload has already injected, the injected25 flag makes this call
        // do nothing.
        inject();
    }
}
