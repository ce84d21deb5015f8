/*
 * Attaches the component context to the personal details overview fragment and injects only its
 * notifier and watchdog. Both onAttach overloads create the HiltContextWrapper before calling
 * inject, and the injected48 flag makes later calls do nothing. getContext returns the wrapper
 * only while a base context exists or the flag is set. The layout inflater is cloned into a new
 * wrapper on each request.
 */
package de.fenrorel.lounge.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.feedback3.BannerHelper;

import lounge.compose.util.ComposeUtils;

import contexts.ContextUtils;


import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import presentation.PersonalDetailsOverviewFragment_GeneratedInjector;

import app.ui.base.BaseHiltFragment;

/**
 * Unlike the order and edit screens, this base extends BaseHiltFragment rather than
 * ToolbarBaseFragment. inject casts this to PersonalDetailsOverviewFragment.
 */
public abstract class Hilt_PersonalDetailsOverviewFragment extends BaseHiltFragment {

    /**
     * Lazily created by ensureContextWrapper and returned by getContext.
     */
    public HiltContextWrapper componentContext18;
    public boolean disableGetContextFix;

    /**
     * Flips to true on the first inject and stays true, so later attach calls leave the two
     * injected fields untouched.
     */
    public boolean injected48;

    public Hilt_PersonalDetailsOverviewFragment() {
        this.injected48 = false;
    }


    // Builds the fragment's dependencies from the component, only once.
    @Override
    public final void inject() {
        if (!injected48) {
            injected48 = true;
            PersonalDetailsOverviewFragment_GeneratedInjector injector =
                    (PersonalDetailsOverviewFragment_GeneratedInjector) generatedComponent();
            PersonalDetailsOverviewFragment fragment = (PersonalDetailsOverviewFragment) this;
            AppComponent fragmentComponent = (AppComponent) injector;
            AppComponent2 singleton = fragmentComponent.singletonComponent;
            // These are the only two fields this inject sets, both taken from the same sources as
            // in the other account fragments.
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singleton.watchdogProvider.get();
            // Not filled yet: tracker (the fragment tracks through the view model's navigator) and
            // messaging (which of the graph's s_2 helpers is unknown; the fragment reads neither). The
            // injections of an older PersonalDetailsOverviewFragment wait in
            // Hilt_PersonalDetailsOverviewFragmentPending.
        }
    }

    /**
     * Creates the wrapper only once, around the base context, so it depends on the base attach
     * having run first.
     */
    public final void ensureContextWrapper() {
        if (componentContext18 == null) {
            componentContext18 = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.isHiltContext(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        // While the base context is null and the flag is false, getContext returns null rather
        // than the stored wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return componentContext18;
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
        // Every inflater request gets a new HiltContextWrapper, separate from componentContext18.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    /**
     * When a wrapper already exists, it must belong to the activity being attached, or checkState
     * fails with the message.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentContext18;
        ComposeUtils.checkState(
                wrapper == null || ComponentManager.getActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        ensureContextWrapper();
        inject();
    }
}
