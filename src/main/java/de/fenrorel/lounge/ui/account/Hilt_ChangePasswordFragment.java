/*
 * Gives ChangePasswordFragment its dependencies and a wrapped Context: attaching builds one
 * HiltContextWrapper from the base context, then inject assigns notifier, watchdog and tracker,
 * reading from the fragment component and the singleton component behind it. Guard flags keep both
 * steps to one run per instance.
 */
package de.fenrorel.lounge.ui.account;

import contexts.ContextUtils;

import app.account.ParcelableDefaultFilter;
import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.feedback3.BannerHelper;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import startup.LoginBrowserHelper;

import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

public abstract class Hilt_ChangePasswordFragment extends ToolbarBaseFragment {

    /**
     * Built once around super.getContext() and reused; both onAttach overloads and getContext go
     * through createComponentManager to get it.
     */
    public HiltContextWrapper componentManager;

    public boolean disableGetContextFix;

    public boolean injected = false;

    // Field injection, done once per instance.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The object from generatedComponent() is cast to ParcelableDefaultFilter and then to
            // AppComponent, and this to ChangePasswordFragment; any mismatch throws
            // ClassCastException with injected already true.
            ParcelableDefaultFilter component = (ParcelableDefaultFilter) generatedComponent();
            ChangePasswordFragment fragment = (ChangePasswordFragment) this;
            AppComponent fragmentComponent = (AppComponent) component;
            AppComponent2 singletonComponent = fragmentComponent.singletonComponent;
            LoginBrowserHelper applicationModule = singletonComponent.applicationModule;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singletonComponent.watchdogProvider.get();
            fragment.tracker = fragmentComponent.createArticleStore();
        }
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            // Captured only alongside the first wrapper, so later context changes do not update
            // it.
            disableGetContextFix = ContextUtils.isValidContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            createComponentManager();
            return componentManager;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first; both calls after it are guarded, so repeat attaches do
        // nothing more.
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the default inflater whose context is a new wrapper built from that
        // inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = componentManager;
        ComposeUtils.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
