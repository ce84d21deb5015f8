/*
 * Base for OpenSourceFragment: on attach it wraps the host context once, then fills three fields
 * of the subclass from the singleton component: the notifier, the watchdog and a ResourceText. The
 * wrapper and the injected flag are per-instance state that turn repeat attaches into no-ops, and
 * getContext and onGetLayoutInflater hand out contexts wrapped around this fragment.
 */
package de.fenrorel.lounge.settings.ui;

import app.feedback3.BannerHelper;

import dagger.hilt.internal.Preconditions;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import contexts.ContextUtils;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import app.resources2.ResourceText;

import settings.OpenSourceFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.fenrorel.lounge.ui.base.ToolbarContainerFragment;

public abstract class Hilt_OpenSourceFragment extends ToolbarContainerFragment {
    public HiltContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            OpenSourceFragmentInjector injector = (OpenSourceFragmentInjector) generatedComponent();
            OpenSourceFragment fragment = (OpenSourceFragment) this;
            AppComponent2 appComponent = ((AppComponent) injector).singletonComponent;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = appComponent.watchdogProvider.get();
            // The provider's value is cast to ResourceText, which throws if the graph supplies
            // another type.
            fragment.resourceProvider = (ResourceText) appComponent.resourceTextProvider.get();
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
        // With disableGetContextFix false, a fragment whose base has no context returns null;
        // otherwise it gets the kept wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        createComponentManager();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // The wrapper is created before inject runs, and both steps are guarded, so a second call
        // changes nothing.
        super.onAttach(context);
        createComponentManager();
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
        Preconditions.checkState(componentContext == null || ComponentManager.unwrap(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
