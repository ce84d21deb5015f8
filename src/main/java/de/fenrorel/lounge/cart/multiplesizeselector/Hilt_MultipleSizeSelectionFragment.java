/*
 * Wires dependencies into MultipleSizeSelectionFragment through Hilt when the fragment attaches.
 * Each onAttach overload calls super first, then creates the HiltContextWrapper once through
 * initComponentManager and runs inject; the injected flag makes any later inject call return at
 * once. getContext and onGetLayoutInflater hand out wrappers bound to this fragment, so anything
 * using the fragment's context or inflater goes through them. inject builds a new
 * MultipleSizeSelectionPresenter, fills its fields from the singleton and fragment components, and
 * stores it with the notifier, watchdog and tracking events on the subclass.
 */
package de.fenrorel.lounge.cart.multiplesizeselector;

import app.cart.multisize.CartMultisizeListener;
import app.cart.multisize.MultipleSizeSelectionPresenter;

import app.tracking.TrackingEvents;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;


import app.di3.AppComponent;
import app.di3.AppComponent2;

import lounge.compose.util.ComposeUtils;

import contexts.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.E_2;
import startup.LoginBrowserHelper;

import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;


import app.feedback3.BannerHelper;

import dispatchers.DispatcherProvider;

import app.resources2.ResourceText;

public abstract class Hilt_MultipleSizeSelectionFragment extends ToolbarBaseFragment {
    /**
     * Created on the first attach or getContext call and reused afterwards; while it is still
     * null, onAttach(Activity) treats the call as a first attachment.
     */
    public HiltContextWrapper componentManager;
    /**
     * Set from ContextUtils.isContextRestricted on the base context when the wrapper is created;
     * when true, getContext returns the wrapper even if the base context is null.
     */
    public boolean disableGetContext;
    /**
     * Set to true at the start of inject, so the field setup runs at most once per instance even
     * though both onAttach overloads call inject.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context applicationContext) {
        super.onAttach(applicationContext);
        initComponentManager();
        inject();
    }

    public final void initComponentManager() {
        // Only the first call creates the wrapper; later calls keep that wrapper and its
        // disableGetContext value.
        if (componentManager == null) {
            Context contextWrapperSuper = super.getContext();
            componentManager = new HiltContextWrapper(contextWrapperSuper, this);
            disableGetContext = ContextUtils.isContextRestricted(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceSate) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceSate);
        // Cloning the inflater with a wrapper gives views inflated by this fragment a context
        // bound to it.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attachment the base context is null, so null is returned unless the restricted
        // flag is set.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = componentManager;
        // Fails when a wrapper already exists for a different activity, that is, when the same
        // fragment instance is attached to a new activity.
        ComposeUtils.checkState(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        injected = true;
        // The object from generatedComponent must be both a CartMultisizeListener and an
        // AppComponent, or these casts throw ClassCastException.
        CartMultisizeListener multipleSizeSelectionComponent = (CartMultisizeListener) generatedComponent();
        // This cast works only when this instance is a MultipleSizeSelectionFragment.
        MultipleSizeSelectionFragment multipleSizeSelectionFragment = (MultipleSizeSelectionFragment) this;
        AppComponent fragmentComponent = (AppComponent) multipleSizeSelectionComponent;
        AppComponent2 singletonComponent = fragmentComponent.component;
        LoginBrowserHelper applicationModule = singletonComponent.applicationModule;
        multipleSizeSelectionFragment.notifier = new BannerHelper(13);
        multipleSizeSelectionFragment.watchdog = singletonComponent.watchdog.get();
        multipleSizeSelectionFragment.trackingEvents = new TrackingEvents(singletonComponent.deviceIdProvider.get());
        // The presenter is built without constructor arguments and filled field by field;
        // trackingBus takes the deviceIdProvider value directly, while analytics wraps a separate
        // get() of it in TrackingEvents.
        MultipleSizeSelectionPresenter multipleSizeSelectionPresenter = new MultipleSizeSelectionPresenter();
        multipleSizeSelectionPresenter.rxUtilProvider = new E_2(false);
        multipleSizeSelectionPresenter.appNavigator = singletonComponent.createAppNavigator();
        multipleSizeSelectionPresenter.resourceProvider = (ResourceText) singletonComponent.resourceTextProvider.get();
        multipleSizeSelectionPresenter.errorMessageMapper = singletonComponent.createReturnPolicy();
        multipleSizeSelectionPresenter.trackingBus = singletonComponent.deviceIdProvider.get();
        multipleSizeSelectionPresenter.watchdog = singletonComponent.watchdog.get();
        // preconditions is the one presenter field taken from the activity component rather than
        // from the singleton or fragment component.
        multipleSizeSelectionPresenter.preconditions = fragmentComponent.activityComponent.trackerProvider.get();
        multipleSizeSelectionPresenter.dispatchers = new DispatcherProvider();
        multipleSizeSelectionPresenter.cartRepository = singletonComponent.createCartUseCase();
        multipleSizeSelectionPresenter.converter = fragmentComponent.createConverter();
        multipleSizeSelectionPresenter.analytics = new TrackingEvents(singletonComponent.deviceIdProvider.get());
        // Assigned last, so the fragment receives the presenter with all of its fields already
        // set.
        multipleSizeSelectionFragment.presenter = multipleSizeSelectionPresenter;
    }
}
