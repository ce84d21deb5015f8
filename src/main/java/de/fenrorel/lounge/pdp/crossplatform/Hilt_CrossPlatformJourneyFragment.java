/*
 * Injection base for CrossPlatformJourneyFragment. The first attach builds a single
 * HiltContextWrapper, which getContext() returns from then on. Injection then runs once and hands
 * the subclass a tracking service and a dependencies bundle through its setters. The layout
 * inflater is cloned onto a wrapper so inflated views see it as well.
 */
package de.fenrorel.lounge.pdp.crossplatform;

import contexts.ContextUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import app.featureconfig.FeatureConfigService;
import app.consent2.EventDispatcher;

import lounge.compose.util.ComposeUtils;
import pdp.crossplatform.CrossPlatformJourneyDependencies;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

public abstract class Hilt_CrossPlatformJourneyFragment extends ToolbarBaseFragment {
    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            // Set only together with the wrapper, from ContextUtils' check on the context present
            // at that moment.
            this.disableGetContextFix = ContextUtils.isContextWrapper(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless the flag captured at wrapper creation is set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach runs first so that super.getContext() is available when the wrapper is
        // built.
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a HiltContextWrapper over the base inflater instead of the plain host
        // context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentManager;
        // A second attach must unwrap to the same activity as the existing wrapper, otherwise the
        // check fails with the message shown.
        ComposeUtils.checkState(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        // Guards against running twice, since both onAttach overloads end in inject().
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Field injection, resolved through the app's component.
        AppComponent2 component = ((AppComponent) createComponent()).component;
        CrossPlatformJourneyFragment fragment = (CrossPlatformJourneyFragment) this;
        // The provider is queried here, at most once per fragment instance because of the injected
        // flag.
        fragment.setTrackingService((EventDispatcher) component.eventDispatcherProvider.get());
        // The bundle takes three values fetched now, in argument order: feature config service,
        // customer profile storage and watchdog.
        fragment.setComponentDelegate(new CrossPlatformJourneyDependencies((FeatureConfigService) component.featureConfigServiceProvider.get(),
                component.createCustomerProfileStorage(), component.watchdog.get()));
    }

    public boolean disableGetContextFix;
    public HiltContextWrapper componentManager;
    public boolean injected = false;

    public Hilt_CrossPlatformJourneyFragment() {
    }
}
