/*
 * Prepares CreateEditAddressFragment: on attach it builds a single HiltContextWrapper over the
 * base context and then injects notifier, watchdog and analytics, the last from the fragment
 * component's createArticleStore. getContext and the layout inflater expose wrapped contexts
 * instead of the base one.
 */
package de.fenrorel.lounge.ui.account;

import contexts.ContextUtils;

import app.account.AccountListener4;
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

public abstract class Hilt_CreateEditAddressFragment extends ToolbarBaseFragment {

    public HiltContextWrapper componentManager;

    public boolean disableGetContextFix;

    /**
     * Set to true before any dependency is read, so inject runs its body at most once even if it
     * throws midway.
     */
    public boolean injected = false;

    // Field injection, done once per instance.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            AccountListener4 component = (AccountListener4) generatedComponent();
            CreateEditAddressFragment fragment = (CreateEditAddressFragment) this;
            AppComponent fragmentComponent = (AppComponent) component;
            AppComponent2 singletonComponent = fragmentComponent.singletonComponent;
            LoginBrowserHelper applicationModule = singletonComponent.applicationModule;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singletonComponent.watchdogProvider.get();
            // Unlike the sibling fragments, the createArticleStore result lands in a field named
            // analytics here.
            fragment.analytics = fragmentComponent.createArticleStore();
        }
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.isValidContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Worked case: with no base context and the flag false, null is returned and no wrapper is
        // made; with a base context present, the wrapper is created on the first call and the same
        // one returned afterwards.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            createComponentManager();
            return componentManager;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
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
        HiltContextWrapper hiltContextWrapper = componentManager;
        // The check passes when no wrapper exists yet or when the existing one unwraps to this
        // activity.
        ComposeUtils.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
