/*
 * Wraps the user account overview fragment's context and injects its navigation, link, image and
 * feature flag collaborators from the singleton component. Either onAttach overload first makes
 * sure the HiltContextWrapper exists and then calls inject, which the injected49 flag limits to
 * one run. getContext and onGetLayoutInflater expose wrapped contexts to callers and to inflated
 * views.
 */
package de.fenrorel.lounge.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import lounge.compose.util.ComposeUtils;

import com.google.android.gms.measurement.internal.z_2;

import contexts.ContextUtils;


import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.feedback3.BannerHelper;
import app.imageloading.ImageLoader;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import presentation.UserAccountOverviewFragment_GeneratedInjector;

import app.ui.base.BaseHiltFragment;

/**
 * Abstract base for UserAccountOverviewFragment; inject casts this to that subclass. Like the
 * personal details overview, it extends BaseHiltFragment.
 */
public abstract class Hilt_UserAccountOverviewFragment extends BaseHiltFragment {

    /**
     * The wrapper returned by getContext, created once around the base context.
     */
    public HiltContextWrapper componentContext19;
    public boolean disableGetContextFix;

    /**
     * Prevents a second attach from replacing the injected collaborators.
     */
    public boolean injected49;

    public Hilt_UserAccountOverviewFragment() {
        this.injected49 = false;
    }


    // Builds the fragment's dependencies from the component, only once.
    @Override
    public final void inject() {
        if (!injected49) {
            injected49 = true;
            UserAccountOverviewFragment_GeneratedInjector injector =
                    (UserAccountOverviewFragment_GeneratedInjector) generatedComponent();
            UserAccountOverviewFragment fragment = (UserAccountOverviewFragment) this;
            AppComponent fragmentComponent = (AppComponent) injector;
            AppComponent2 singleton = fragmentComponent.singletonComponent;
            z_2 measurement = (z_2) singleton.measurement;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singleton.watchdogProvider.get();
            fragment.navigationHelper = singleton.createAppNavigator();
            fragment.linkService = singleton.createLinkResolver();
            // The image loader provider's value is cast to ImageLoader, so a provider returning
            // another type would fail here with a ClassCastException.
            fragment.imageLoader = (ImageLoader) singleton.imageLoaderProvider.get();
            fragment.featureFlags = singleton.featureFlags();
            // The injections of an older UserAccountOverviewFragment wait in
            // Hilt_UserAccountOverviewFragmentPending.
        }
    }

    /**
     * Runs its body only while componentContext19 is null. It relies on super.getContext() already
     * being set by the base attach.
     */
    public final void ensureContextWrapper() {
        if (componentContext19 == null) {
            componentContext19 = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.isHiltContext(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        // Returns null when there is no base context and the flag is false, even if a wrapper was
        // built before.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext19;
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the base inflater into a fresh wrapper on every call, so views inflated by this
        // fragment see the component context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    /**
     * Re-attaching to a different activity while a wrapper exists fails the checkState call; the
     * first attach passes because the wrapper is still null.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentContext19;
        ComposeUtils.checkState(
                wrapper == null || ComponentManager.getActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        ensureContextWrapper();
        inject();
    }
}
