/*
 * Gives a bottom-sheet fragment a lazily built component and wraps its context and layout inflater
 * in HiltContextWrapper instances tied to this fragment. Each onAttach overload calls super,
 * creates the context wrapper, then injects once under the injected flag. Injection takes the
 * component from createComponent, casts it to PhoneCodeListener and this fragment to
 * BrisaVelFragment, and calls getClass on the component, which throws NullPointerException if it
 * is null.
 */
package app.ui.base2;

import contexts.ContextUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.ui.base.BaseBottomSheetDialogFragment;
import dagger.hilt.internal.Preconditions;

import component.ComponentProvider;

import app.phonecode.PhoneCodeListener;

import brisavel.BrisaVelFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableActivityFragment extends BaseBottomSheetDialogFragment implements ComponentProvider {
    public HiltContextWrapper componentManager;

    public boolean needsContextFix;
    /**
     * Volatile so the unlocked check in createComponent sees a fully built manager.
     */
    public volatile ComponentManager componentManagerHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper on first call only; needsContextFix, taken from the same base context,
     * lets getContext keep returning the wrapper when the base context is null.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.needsContextFix = ContextUtils.needsContextFix(super.getContext());
        }
    }

    @Override
    public final Object createComponent() {
        // The outer test skips the lock once the manager exists; the inner one stops two threads
        // from both building one.
        if (this.componentManagerHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new ComponentManager(this);
                }
            }
        }
        return this.componentManagerHolder.createComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.c_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Set before the casts, so a failed cast is not retried on a later attach.
        if (!this.injected) {
            this.injected = true;
            PhoneCodeListener catalogApi = (PhoneCodeListener) createComponent();
            BrisaVelFragment fragmentHost = (BrisaVelFragment) this;
            catalogApi.getClass();
        }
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
        // Fails when an earlier attach's wrapper unwraps to another activity; a first attach or a
        // repeat with the same activity passes.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            PhoneCodeListener catalogApi = (PhoneCodeListener) createComponent();
            BrisaVelFragment fragmentHost = (BrisaVelFragment) this;
            catalogApi.getClass();
        }
    }
}
