/*
 * Ties a consent fragment to a Hilt component. It wraps the host context in a HiltContextWrapper,
 * creates a ComponentManager on first use, and runs a one-time injection when the fragment
 * attaches. Both onAttach overloads share one path: initializeComponentContext, then the injection
 * guarded by injected. The Activity overload first checks that any earlier wrapper belonged to the
 * same activity. getContext and onGetLayoutInflater hand out wrapped contexts instead of the raw
 * host context.
 */
package consent2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.consent.ConsentFragment;
import contexts.ContextUtils;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import component.ComponentProvider;

public abstract class BaseHiltFragment
extends ConsentFragment
implements ComponentProvider {
    /**
     * Lock for the double-checked creation in createComponent; componentManager is volatile so an
     * unlocked read sees the manager once it has been set.
     */
    public final Object componentManagerLock = new Object();
    public volatile ComponentManager componentManager;
    public HiltContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is first made; when true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextFixDisabled;
    public boolean injected = false;

    public final void initializeComponentContext() {
        // The wrapper is built only once; after the first call, contextWrapper is non-null and
        // later calls do nothing.
        if (this.contextWrapper == null) {
            Object object = super.getContext();
            this.contextWrapper = new HiltContextWrapper((Context)object, this);
            this.contextFixDisabled = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object createComponent() {
        // The outer check skips the lock once the manager exists, and the inner one stops two
        // threads from each creating a manager.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.createComponent();
    }

    @Override
    public final Context getContext() {
        // With the flag false, a fragment whose host context is gone reports null; with it true,
        // the earlier wrapper is returned.
        if (super.getContext() == null) {
            if (!this.contextFixDisabled) return null;
        }
        this.initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return com.bumptech.glide.c_2.t(this, defaultFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // injected makes the injection run once even when both onAttach overloads run for the same
        // attach.
        if (this.injected) return;
        this.injected = true;
        // Only the type casts and the null check remain; there are no members to inject.
        ConsentBannerInjector injector = (ConsentBannerInjector)this.createComponent();
        ConsentBannerDialogFragment fragment = (ConsentBannerDialogFragment)this;
        injector.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext keeps the inflater's settings while giving inflated views the wrapped
        // context.
        HiltContextWrapper hiltContextWrapper = new HiltContextWrapper(inflater, this);
        return inflater.cloneInContext(hiltContextWrapper);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.contextWrapper;
        // Throws when an earlier wrapper was found for a different activity, meaning the same
        // fragment instance was attached again elsewhere.
        Preconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (this.injected) return;
        this.injected = true;
        // Only the type casts and the null check remain; there are no members to inject.
        ConsentBannerInjector injector = (ConsentBannerInjector)this.createComponent();
        ConsentBannerDialogFragment fragment = (ConsentBannerDialogFragment)this;
        injector.getClass();
    }
}
