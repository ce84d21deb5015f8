/*
 * Base for a bottom-sheet dialog fragment that ties it to Hilt-style injection. Attaching builds a
 * HiltContextWrapper over the host context, then fills the subclass's fields once from a lazily
 * created component. getContext and onGetLayoutInflater return wrapped contexts in place of the
 * raw ones, and the default ViewModel factory is wrapped as well. createComponent, called from
 * injectIfNeeded, shares one ComponentManager across threads through double-checked locking.
 */
package app.cart.popup;

import app.di3.AppComponent;
import app.di3.AppComponent2;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import app.ui.base.BaseBottomSheetDialogFragment;
import contexts.ContextUtils;

import component.ComponentProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import lounge.compose.util.ComposeUtils;

public abstract class HiltFragmentBase
        extends BaseBottomSheetDialogFragment
        implements ComponentProvider {

    /**
     * Volatile so that the unlocked null check in createComponent sees a fully built manager that
     * another thread has published.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public HiltContextWrapper contextWrapper;
    /**
     * Set once from ContextUtils.isContextFixDisabled when the wrapper is built; when true,
     * getContext keeps returning the wrapper even after the base context is gone.
     */
    public boolean contextInjected;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls this method and
            // would recurse while the wrapper is still null.
            Context context = super.getContext();
            contextWrapper = new HiltContextWrapper(context, this);
            contextInjected = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the work, so a later call skips injection even if this one
            // throws.
            injected = true;
            // Requires this to be a DeliveryPromiseDialogFragment and the component to be both a
            // CartPopupListener and an AppComponent; otherwise the casts throw ClassCastException.
            CartPopupListener component = (CartPopupListener) createComponent();
            AppComponent appComponent = (AppComponent) component;
            AppComponent2 parentComponent = appComponent.component;

            DeliveryPromiseDialogFragment fragment =
                    (DeliveryPromiseDialogFragment) this;
            fragment.cartStorage = parentComponent.createCartStorage();
            fragment.tracker = new PromiseTracker(parentComponent.deviceIdProvider.get());
        }
    }

    @Override
    public final Object createComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        // The manager is built only once, but it is asked for createComponent() on every call.
        return componentManager.createComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is off; otherwise it
        // returns the cached wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        ViewModelProvider.Factory wrappedFactory = com.bumptech.glide.c_2.t(this, factory);
        return wrappedFactory;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new HiltContextWrapper, so inflated views get the
        // wrapped context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // The condition is false only on a later attach to a different activity than the one the
        // existing wrapper holds.
        ComposeUtils.checkState(
                contextWrapper == null
                        || ComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );

        ensureContextWrapper();
        injectIfNeeded();
    }
}
