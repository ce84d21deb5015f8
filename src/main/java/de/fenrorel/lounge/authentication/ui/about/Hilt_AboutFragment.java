/*
 * Injects the about-screen fragment's dependencies and gives it a HiltContextWrapper as its
 * context. Attach creates the wrapper first and then calls inject, which fills fields at most once
 * per instance because the injected flag is set before any work is done. Besides the notifier and
 * the watchdog, the fragment receives a links provider, a link navigator, a consent manager, its
 * own tracker and a dark-mode manager, all drawn from the singleton component. getContext, the
 * layout inflater and the activity check on a repeated attach follow the same pattern as the other
 * fragment bases.
 */
package de.fenrorel.lounge.authentication.ui.about;


import contexts.ContextUtils;

import app.config.ConfigHolder;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.fenrorel.lounge.ui.base.ToolbarContainerFragment;

import aboutinjectors.AboutFragment_GeneratedInjector;

import app.consent2.EventDispatcher;

import app.cart.popup.PromiseTracker;

import app.coroutines3.AppDomainPreferences;

import app.feedback3.BannerHelper;

import lounge.compose.util.ComposeUtils;

public abstract class Hilt_AboutFragment extends ToolbarContainerFragment {

    public HiltContextWrapper componentManager;

    public boolean contextRetained;

    public boolean injected = false;

    public Hilt_AboutFragment() {}

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            AboutFragment_GeneratedInjector injector = (AboutFragment_GeneratedInjector) this.generatedComponent();
            AboutFragment fragment = (AboutFragment) this;
            AppComponent2 singletonComponent = ((AppComponent) injector).singletonComponent;
            Object measurementState = singletonComponent.measurement;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singletonComponent.watchdogProvider.get();
            // The links and the consent manager come from singleton providers, the link router and
            // the dark-mode settings from the component's factory methods.
            fragment.webViewLinksProvider = (ConfigHolder) singletonComponent.configHolderProvider.get();
            fragment.webViewNavigator = singletonComponent.linkHandler();
            fragment.consentManager = singletonComponent.consentManagerProvider.get();
            // A fresh tracker is built for each fragment around the shared event dispatcher.
            fragment.tracker = new PromiseTracker((EventDispatcher) singletonComponent.eventDispatcherProvider.get());
            AppDomainPreferences appDomainPreferences = (AppDomainPreferences) singletonComponent.appDomainPreferencesProvider.get();
            fragment.darkModeManager = singletonComponent.createDeviceSettings();
        }
    }

    /**
     * Runs its body only once: later calls find a non-null wrapper, so they neither rebuild it nor
     * read the retained flag again.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            contextRetained = ContextUtils.isContextRetained(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and it was not retained; otherwise it
        // returns the wrapper, creating it here if needed.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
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
        // The wrapper is read before ensureComponentManager can create it, so the check compares
        // only against a wrapper left by an earlier attach.
        HiltContextWrapper wrapper = this.componentManager;
        ComposeUtils.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
