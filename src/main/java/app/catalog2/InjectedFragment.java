/*
 * A base class for a bottom sheet dialog fragment whose dependencies come from a lazily built
 * component. The first onAttach wraps the host context, then injectOnce fills the fields of
 * SortDialogFragment from that component once per instance. getContext and the layout inflater
 * both hand out wrapping contexts, so code using them sees this fragment's component rather than
 * the bare host context.
 */
package app.catalog2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBottomSheetDialogFragment;
import lounge.compose.util.ComposeUtils;
import component.ComponentProvider;
import contexts.ContextUtils;
import sorting.SortDataSource;
import app.di3.AppComponent;
import app.di3.EvaluationFactory;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;

public abstract class InjectedFragment extends BaseBottomSheetDialogFragment implements ComponentProvider {
    /**
     * Built at most once through double-checked locking on lock. It is volatile so that a thread
     * skipping the synchronized block still sees a fully constructed manager.
     */
    public volatile ComponentManager componentHolder;
    public boolean hasContext;
    public boolean injected = false;
    public final Object lock = new Object();
    public HiltContextWrapper componentManager;

    @Override
    public final Object createComponent() {
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentManager(this);
                }
            }
        }
        return this.componentHolder.createComponent();
    }

    @Override
    public final Context getContext() {
        // Before attachment, and while hasContext is false, this returns null like a detached
        // fragment. Otherwise the wrapper is created on demand and returned in place of the host
        // context.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.c_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapping the original inflater, tied
        // to this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Runs only while no wrapper exists, so later calls keep the first wrapper and the first
     * hasContext value. It must follow super.onAttach, because super.getContext() is the host
     * context being wrapped.
     */
    public final void ensureComponentContext() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.hasContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // The condition holds on first attach, when no wrapper exists yet, or when the wrapper's
        // context is this same activity; any other activity makes it false.
        ComposeUtils.checkState(hiltContextWrapper == null || ComponentManager.contextOf(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    public final void injectOnce() {
        // Both onAttach overloads call this method, so the flag keeps the fields from being
        // injected twice if both run.
        if (!this.injected) {
            this.injected = true;
            // Precondition: the concrete fragment must be a SortDialogFragment, and the component
            // must implement both SortDialogFragmentInjector and AppComponent, or these casts
            // throw ClassCastException.
            SortDialogFragmentInjector componentEntryPoint = (SortDialogFragmentInjector) createComponent();
            SortDialogFragment sortDialogFragment = (SortDialogFragment) this;
            AppComponent appComponent = (AppComponent) componentEntryPoint;
            sortDialogFragment.analytics = (EvaluationFactory) appComponent.lazyStockCache.get();
            sortDialogFragment.sortDataSource = new SortDataSource(17);
            sortDialogFragment.presenter = appComponent.createPushModule();
        }
    }
}
