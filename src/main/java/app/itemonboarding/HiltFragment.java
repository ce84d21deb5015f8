/*
 * Gives a bottom-sheet fragment its Hilt wiring: a component built lazily through a
 * ComponentManager, a context wrapper made once and then returned by getContext, and an inflater
 * cloned over a fresh wrapper. Both onAttach overloads call ensureContextWrapper, so the wrapper
 * normally exists before getContext or inflation needs it.
 */
package app.itemonboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseBottomSheetDialogFragment;
import component.ComponentProvider;
import contexts.ContextUtils;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import lounge.compose.util.ComposeUtils;

/**
 * Hilt base of ItemOnboardingFragment, in the pattern of the other Hilt bottom sheets
 * (app.cart.popup.HiltFragmentBase): it serves the Hilt context and the Hilt view-model factory
 * that the fragment's ItemOnboardingViewModel comes from. The fragment has no injected fields.
 */
public abstract class HiltFragment extends BaseBottomSheetDialogFragment implements ComponentProvider {
    /**
     * Volatile, so the unlocked first check in createComponent sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public HiltContextWrapper contextWrapper;
    public boolean contextInjected;

    /**
     * Builds the wrapper only once; contextInjected is read at that moment and later decides what
     * getContext returns while detached.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            contextInjected = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object createComponent() {
        // Double-checked: the outer test skips the lock once a manager exists, and the inner test
        // stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.createComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and contextInjected is false; otherwise the cached
        // wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.c_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must be to the activity the existing wrapper wraps, so a retained
        // fragment moved to a new activity fails here.
        ComposeUtils.checkState(
                contextWrapper == null || ComponentManager.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
    }
}
