/*
 * Injects dependencies into an auth fragment and routes its context through a HiltContextWrapper.
 * Either onAttach overload first makes sure the wrapper exists and then calls inject, which runs
 * its body only once per instance because the injected flag is set before any field is filled.
 * inject takes the singleton component from the fragment component and fills the subclass's
 * notifier, watchdog, navigator and token storage. getContext and the layout inflater both hand
 * out wrapped contexts, and the Activity overload checks that a second attach does not come with a
 * different activity.
 */
package de.fenrorel.lounge.authentication.ui;

import contexts.ContextUtils;

import app.config.ConfigHolder;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.fenrorel.lounge.ui.base.BaseSingleContainerFragment;

import authinjectors.AbstractAuthFragment_GeneratedInjector;

import app.feedback3.BannerHelper;

public abstract class Hilt_AbstractAuthFragment extends BaseSingleContainerFragment {
    public HiltContextWrapper componentManager;

    /**
     * True when the base context is retained; getContext then keeps answering with the wrapper
     * even after the base context becomes null.
     */
    public boolean contextRetained;

    /**
     * Set before any field is assigned, so neither a repeated attach nor an exception partway
     * through injection ever runs the injection body twice.
     */
    public boolean injected = false;

    public Hilt_AbstractAuthFragment() {}

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            // These casts assume the generated component is the fragment component (AppComponent).
            // Any other type throws ClassCastException.
            AbstractAuthFragment_GeneratedInjector injector = (AbstractAuthFragment_GeneratedInjector) this.generatedComponent();
            AbstractAuthFragment fragment = (AbstractAuthFragment) this;
            AppComponent fragmentComponent = (AppComponent) injector;
            AppComponent2 singletonComponent = fragmentComponent.singletonComponent;
            Object measurementState = singletonComponent.measurement;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singletonComponent.watchdogProvider.get();
            singletonComponent.resourceProvider.get();
            // The fragment's fields as Hilt_SignOnAuthFragment fills them for its subclass.
            fragment.appNavigator = singletonComponent.createAppNavigator();
            fragment.tokenStorage = singletonComponent.createTokenStorage();
            ConfigHolder configHolder = (ConfigHolder) singletonComponent.configHolderProvider.get();
        }
    }

    /**
     * Creates the wrapper and reads the retained flag only once; later calls keep the first
     * wrapper even if the base context has changed.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextRetained = ContextUtils.isContextRetained(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.componentManager;
        ComposeUtils.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.inject();
    }
}
