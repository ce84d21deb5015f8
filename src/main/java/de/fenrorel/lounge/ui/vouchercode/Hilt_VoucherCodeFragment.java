/*
 * Gives VoucherCodeFragment its Hilt context and fills two of its fields. The first attach, or a
 * getContext call with a host context, builds one HiltContextWrapper, and getContext returns that
 * wrapper from then on. Both onAttach variants then call inject, which acts only once.
 * onGetLayoutInflater clones the inflater into a wrapper, so views inflated through it get that
 * wrapped context.
 */
package de.fenrorel.lounge.ui.vouchercode;

import app.feedback3.BannerHelper;

import app.ui.base.BaseHiltFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import dagger.hilt.internal.Preconditions;

import contexts.ContextUtils;

import voucherinject.VoucherCodeFragmentInjector;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.di3.AppComponent;
import app.di3.AppComponent2;

/**
 * Injects dependencies into VoucherCodeFragment; the casts in inject mean only that class
 * may extend this.
 */
public abstract class Hilt_VoucherCodeFragment extends BaseHiltFragment {
    /**
     * Null until initComponentContext first runs; reused afterwards for the fragment's life.
     */
    public HiltContextWrapper componentContext;
    /**
     * Set from ContextUtils.isGetContextFixDisabled on the first base context; when true,
     * getContext still returns the wrapper after super.getContext turns null.
     */
    public boolean hasInjectedContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null comes back only when there is neither a host context nor a true flag, for example
        // before the first attach.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Only the first call builds a wrapper, so later attaches keep the original base context.
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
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
        // Preconditions.checkState throws IllegalStateException with this message when the
        // existing wrapper was built for a different activity.
        Preconditions.checkState(
                baseContext == null || ComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Every call wraps a fresh inflater, unlike getContext, which reuses one wrapper.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before the component is fetched, so later attaches never repeat this
            // block.
            injected = true;
            // Only the notifier and the watchdog are set below (the fragment's injected viewModelFactory is read by
            // nothing, and the graph has no binding of its type).
            VoucherCodeFragmentInjector component = (VoucherCodeFragmentInjector) createComponent();
            VoucherCodeFragment uncheckedFragment = (VoucherCodeFragment) this;
            AppComponent2 componentImpl = ((AppComponent) component).singletonComponent;
            ((VoucherCodeFragment)this).setNotifier(new BannerHelper(13));
            ((VoucherCodeFragment)this).setWatchdog(componentImpl.watchdogProvider.get());
        }
    }
}
