/*
 * Base for a dialog fragment that wraps its context in a HiltContextWrapper and builds a
 * ComponentManager lazily under double-checked locking. Either onAttach overload creates the
 * wrapper, then injects once: sortTracker, sortDataSource and presenter are set on the fragment
 * cast to SortDialogFragment2. Because of that cast, a subclass other than SortDialogFragment2
 * fails with ClassCastException on attach. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so code using them reaches this fragment's component.
 */
package app.catalog2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di3.AppComponent;
import app.di3.EvaluationFactory;

import app.ui.base.BaseEmbeddableDialogFragment;
import androidx.lifecycle.ViewModelProvider;
import component.ComponentProvider;
import contexts.ContextUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import sorting.SortDataSource;

public abstract class BaseHiltFragment extends BaseEmbeddableDialogFragment implements ComponentProvider {

    /**
     * volatile so the unlocked first check in createComponent sees a fully built manager made by
     * another thread.
     */
    public volatile ComponentManager component;
    public final Object lock = new Object();
    /**
     * Read once, when the wrapper is first created, from the context the fragment had at that
     * time.
     */
    public boolean disableGetContext;
    public boolean injected = false;
    public HiltContextWrapper componentManager;

    /**
     * Uses super.getContext() to avoid re-entering the overridden getContext; the wrapper is built
     * only once and keeps the first context it saw.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so an exception during injection is not retried on
            // a later attach.
            injected = true;
            SortDialogFragmentInjector injector = (SortDialogFragmentInjector) createComponent();
            SortDialogFragment2 fragment = (SortDialogFragment2) this;
            AppComponent appComponent = (AppComponent) injector;
            fragment.sortTracker = (EvaluationFactory) appComponent.evaluationFactoryProvider.get();
            fragment.sortDataSource = new SortDataSource(17);
            fragment.presenter = appComponent.createPushModule();
        }
    }

    @Override
    public final Context getContext() {
        // When detached and the flag is false this returns null; otherwise it returns the wrapper,
        // which may still wrap an earlier context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object createComponent() {
        // Double-checked: the lock is taken only while component is null, and the second check
        // stops two threads from each building a manager.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        return component.component();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater inflates views with a wrapper tied to this fragment, so inflated
        // views can reach its component.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked only when a wrapper already exists; attaching to a different Activity throws
        // IllegalStateException with this message.
        Preconditions.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }
}
