/*
 * Base for SettingsFragment that extends ToolbarBaseFragment, unlike the container base the other
 * settings fragments use. It wraps the host context once and fills five fields of the subclass on
 * the first attach. No presenter is built: notifier, watchdog, web navigator, tracker and
 * settingsNavigator are assigned directly. The wrapper and the injected flag keep repeat attaches
 * from redoing either step.
 */
package de.fenrorel.lounge.settings.ui;

import app.feedback3.BannerHelper;

import dagger.hilt.internal.Preconditions;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;


import contexts.ContextUtils;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import app.consent2.EventDispatcher;

import settings.SettingsFragmentInjector;

import app.tracking.events.WelneLinTracker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

public abstract class Hilt_SettingsFragment extends ToolbarBaseFragment {
    public HiltContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            SettingsFragmentInjector injector = (SettingsFragmentInjector) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
            AppComponent fragmentComponent = (AppComponent) injector;
            AppComponent2 appComponent = fragmentComponent.singletonComponent;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = appComponent.watchdogProvider.get();
            fragment.webNavigator = appComponent.createWebLinkRouter();
            // The tracker wraps an event dispatcher taken from the provider at injection time.
            fragment.tracker = new WelneLinTracker((EventDispatcher) appComponent.eventDispatcherProvider.get(), 6);
            fragment.settingsNavigator = appComponent.consentManagerProvider.get();
        }
    }

    public final void createComponentManager() {
        if (componentContext == null) {
            Context contextUnsafe = super.getContext();
            componentContext = new HiltContextWrapper(contextUnsafe, this);
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only for a missing base context with disableGetContextFix false; a true
        // flag lets the kept wrapper be returned even then.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        createComponentManager();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on every call, separate from componentContext.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when it wraps this same activity; otherwise it
        // throws IllegalStateException.
        Preconditions.checkState(componentContext == null || ComponentManager.unwrap(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
