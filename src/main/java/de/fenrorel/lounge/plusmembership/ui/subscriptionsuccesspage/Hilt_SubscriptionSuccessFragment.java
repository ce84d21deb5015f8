/*
 * Base class that gives SubscriptionSuccessFragment its context and fills its fields from the
 * dependency graph. The first attach, or a getContext call that gets past its null check, builds
 * one HiltContextWrapper over the host context, and getContext returns that wrapper from then on.
 * Both onAttach variants then call inject, which does its work only on the first call because of
 * the injected flag. onGetLayoutInflater clones the inflater with a wrapper around itself, so
 * views inflated through it get that wrapped context.
 */
package de.fenrorel.lounge.plusmembership.ui.subscriptionsuccesspage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.feedback3.BannerHelper;
import app.ui.base.BaseHiltFragment;

import com.google.firebase.messaging.t_2;

import contexts.ContextUtils;


import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import lounge.compose.util.ComposeUtils;

import plusinject.SubscriptionSuccessFragmentInjector;

public abstract class Hilt_SubscriptionSuccessFragment extends BaseHiltFragment {
    /**
     * Stays null until initComponentContext first runs, then is kept for the fragment's life.
     */
    public HiltContextWrapper componentContext;
    /**
     * Result of ContextUtils.isValidContext on the first base context; once true, getContext keeps
     * returning the wrapper even after super.getContext becomes null.
     */
    public boolean hasInjectedContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context and no earlier true flag there is nothing to wrap, for example
        // before the first attach.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // This guard keeps a single wrapper per instance, so a later attach reuses it instead of
        // wrapping the new context.
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            hasInjectedContext = ContextUtils.isValidContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing component context must belong to this activity
        Context baseContext = componentContext;
        // The check fails with the message below when an existing wrapper unwraps to a different
        // activity, which happens when a retained fragment is attached to a new host.
        ComposeUtils.checkState(
                baseContext == null || ComponentManager.unwrap(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        // The flag is set before any field is filled, so a second onAttach skips injection
        // entirely.
        if (!injected) {
            injected = true;
            SubscriptionSuccessFragmentInjector component = (SubscriptionSuccessFragmentInjector) generatedComponent();
            // This cast holds only when the concrete instance is a SubscriptionSuccessFragment.
            SubscriptionSuccessFragment uncheckedFragment = (SubscriptionSuccessFragment) this;
            AppComponent2 componentImpl = ((AppComponent) component).singletonComponent;
            // notifier and sessionTracker are built directly here. watchdog and resourceProvider
            // come from providers on the singleton component, and priceFormatter comes from its
            // createAppRepository method.
            uncheckedFragment.notifier = new BannerHelper(13);
            uncheckedFragment.watchdog = componentImpl.watchdogProvider.get();
            uncheckedFragment.resourceProvider = componentImpl.resourceProvider.get();
            uncheckedFragment.priceFormatter = componentImpl.createAppRepository();
            uncheckedFragment.sessionTracker = new t_2();
        }
    }
}
