/*
 * Base fragment that wraps its host context in a HiltContextWrapper and fills MiraVioFragment's
 * dependencies from the app component. Both onAttach overloads build the wrapper lazily through
 * ensureComponentManager and then call inject. The injected flag turns every inject call after the
 * first into a no-op. getContext and onGetLayoutInflater hand out wrapped contexts, so callers and
 * inflated views see the component-aware context.
 */
package de.fenrorel.lounge.miravio.ui;

import contexts.ContextUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.ui.base.BaseHiltFragment;
import app.feedback3.BannerHelper;
import app.miravio.MiraVioListener;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


/**
 * Only MiraVioFragment may extend this, because inject casts this to that class.
 */
public abstract class Hilt_MiraVioFragment extends BaseHiltFragment {
    public HiltContextWrapper componentManager;
    public boolean contextInjected;
    public boolean injected = false;

    public Hilt_MiraVioFragment() {
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            // contextInjected records whether the host context was a wrapper; getContext uses it
            // to keep returning the wrapper even when the fragment's own context is null.
            this.contextInjected = ContextUtils.isContextWrapper(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and contextInjected is false, so callers get
        // null instead of a wrapper built around a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // Rejects reattachment to a different activity: an existing wrapper must unwrap to this
        // same activity, otherwise checkState fails with the given message.
        ComposeUtils.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    // Injects the fragment's dependencies only once.
    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before any dependency is resolved, so a failure below still leaves
        // injected true and later calls skip injection.
        this.injected = true;
        MiraVioFragment miraVioFragment = (MiraVioFragment) this;
        // createComponent's result is cast through MiraVioListener to AppComponent, whose
        // component field supplies the providers and factories used below.
        AppComponent2 appComponent2 = ((AppComponent) ((MiraVioListener) createComponent())).component;
        miraVioFragment.notifier = new BannerHelper(13);
        miraVioFragment.watchdog = appComponent2.watchdog.get();
        miraVioFragment.catalogNavigator = appComponent2.catalogNavigator();
        miraVioFragment.webLinkRouter = appComponent2.createWebLinkRouter();
    }
}
