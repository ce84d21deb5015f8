/*
 * Injects the confirm-password fragment's dependencies and wraps its context, on top of the
 * AbstractAuthFragment it extends. Its fields carry confirmPassword-prefixed names, so this class
 * keeps its own wrapper, retained flag and injected flag, apart from any such state in the base
 * class. inject runs its body once per instance, casting the component to the fragment component
 * and taking the singleton component from it to fill the notifier, watchdog, navigator, token
 * storage and a notification permission delegate; only the delegate comes from the fragment
 * component itself. Both onAttach overloads create the wrapper before injecting, and the Activity
 * overload first rejects a re-attach to a different activity.
 */
package de.fenrorel.lounge.authentication.ui.confirmpwd;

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

import de.fenrorel.lounge.authentication.ui.AbstractAuthFragment;

import confirmpwdinjectors.ConfirmPasswordFragment_GeneratedInjector;

import app.feedback3.BannerHelper;

public abstract class Hilt_ConfirmPasswordFragment extends AbstractAuthFragment {
    public HiltContextWrapper confirmPasswordComponentManager;

    public boolean confirmPasswordContextRetained;

    /**
     * Set before the first field is filled, so a second attach finds it true and skips injection
     * entirely.
     */
    public boolean confirmPasswordInjected = false;

    public Hilt_ConfirmPasswordFragment() {}

    @Override
    public final void inject() {
        if (!confirmPasswordInjected) {
            confirmPasswordInjected = true;
            ConfirmPasswordFragment_GeneratedInjector injector = (ConfirmPasswordFragment_GeneratedInjector) this.generatedComponent();
            ConfirmPasswordFragment fragment = (ConfirmPasswordFragment) this;
            AppComponent fragmentComponent = (AppComponent) injector;
            AppComponent2 singletonComponent = fragmentComponent.singletonComponent;
            Object measurementState = singletonComponent.measurement;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singletonComponent.watchdogProvider.get();
            singletonComponent.resourceProvider.get();
            // The auth screens' fields (as Hilt_SignOnAuthFragment fills them): navigation, tokens and the
            // notification permission prompt that comes before the shop.
            fragment.appNavigator = singletonComponent.createAppNavigator();
            fragment.tokenStorage = singletonComponent.createTokenStorage();
            fragment.notificationPermissionDelegate = fragmentComponent.notificationPermissionDelegate();
            ConfigHolder configHolder = (ConfigHolder) singletonComponent.configHolderProvider.get();
        }
    }

    public final void ensureConfirmPasswordComponentManager() {
        if (confirmPasswordComponentManager == null) {
            confirmPasswordComponentManager = new HiltContextWrapper(super.getContext(), this);
            confirmPasswordContextRetained = ContextUtils.isContextRetained(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and no retained flag this returns null; otherwise it hands out the
        // wrapper, building it on first use.
        if (super.getContext() == null && !confirmPasswordContextRetained) {
            return null;
        }
        ensureConfirmPasswordComponentManager();
        return confirmPasswordComponentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureConfirmPasswordComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper context, so views inflated for this fragment resolve
        // against the wrapper and not the bare activity.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.confirmPasswordComponentManager;
        ComposeUtils.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        ensureConfirmPasswordComponentManager();
        inject();
    }
}
