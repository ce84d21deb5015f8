/*
 * Bottom-sheet fragment base that lazily builds a ComponentManager under double-checked locking
 * and hands out its context wrapped in a HiltContextWrapper. Both onAttach overloads create the
 * wrapper and then create the component once, guarded by the injected flag. Layout inflation is
 * cloned into a wrapped context as well.
 */
package order.filter.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBottomSheetDialogFragment;
import lounge.compose.util.ComposeUtils;
import component.ComponentProvider;
import app.di3.AppComponent;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import contexts.ContextUtils;

public abstract class HiltFragmentBase extends BaseBottomSheetDialogFragment implements ComponentProvider {
    /**
     * Volatile so the unlocked first check in createComponent sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object createComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so concurrent callers create only one manager.
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.createComponent();
    }
    public HiltContextWrapper contextWrapper;
    public boolean disableGetContext;
    /**
     * Builds the wrapper once from the base context; disableGetContext is derived from that same
     * base context.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context origBase = super.getContext();
            contextWrapper = new HiltContextWrapper(origBase, this);
            disableGetContext = ContextUtils
                    .shouldDisableGetContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Reports no context while detached unless disableGetContext is set, in which case the
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.c_2.t(this,super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag keeps component creation to one run even if both onAttach overloads are called.
        if (!injected) {
            injected = true;
            AppComponent generated = (AppComponent) createComponent();

            // The cast requires the concrete subclass to be an OrderFilterFragment.
            OrderFilterFragment registrationFragment = (OrderFilterFragment) this;

        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Hilt Fragments should not be retained, so the parent Activity should not change.
        ComposeUtils.checkState(
                contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        if (!injected) {
            injected = true;
            AppComponent generated = (AppComponent) createComponent();

            OrderFilterFragment registrationFragment = (OrderFilterFragment) this;

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Each inflation gets a new wrapper built from the inflater and this fragment.
        return cloneInContext.cloneInContext(new HiltContextWrapper(cloneInContext,this));
    }
}
