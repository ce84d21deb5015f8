package de.fenrorel.lounge.ui.vouchercode;

import common.ModeProvider;

import app.ui.base.BaseHiltFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

import appmodule.AppContextModule;

import contexts.ContextUtils;

import voucherinject.VoucherConditionsFragmentInjector;

import injection.ContextLookup;
import injection.ComponentContextWrapper;

import di.FragmentComponentImpl;
import di.AppComponentImpl;

/**
 * Injects dependencies into VoucherConditionsFragment; the casts in inject mean only that
 * class may extend this.
 */
public abstract class Hilt_VoucherConditionsFragment extends BaseHiltFragment {
    public ComponentContextWrapper componentContext;
    public boolean hasInjectedContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null before attachment unless an earlier initComponentContext call set
        // hasInjectedContext.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // The wrapper is built once and then kept, even if super.getContext() later changes.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            hasInjectedContext = ContextUtils.isGetContextFixDisabled(super.getContext());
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
        // Re-attaching to a different activity fails here, because the wrapper built for the first
        // activity would be kept.
        util.AppUtils.checkState(
                baseContext == null || ContextLookup.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a fresh wrapper, so inflated views get the
        // component context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        // Both onAttach overloads call this, so the flag makes injection happen only once per
        // instance.
        if (!injected) {
            injected = true;
            // Only modeProvider and watchdog are set below.
            VoucherConditionsFragmentInjector component = (VoucherConditionsFragmentInjector) generatedComponent();
            BaseHiltFragment uncheckedFragment = (VoucherConditionsFragment) this;
            FragmentComponentImpl hiltComponentImpl = (FragmentComponentImpl) component;
            AppComponentImpl componentImpl = hiltComponentImpl.appComponent;
            AppContextModule appContextModule = componentImpl.appContextModule;
            ((VoucherConditionsFragment)this).modeProvider = new ModeProvider(15);
            ((VoucherConditionsFragment)this).watchdog = (Watchdog) componentImpl.watchdogProvider.get();
        }
    }
}
