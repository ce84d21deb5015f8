/*
 * Supplies the cart success dialog fragment with its dependencies and wraps its context and layout
 * inflater in HiltContextWrapper instances tied to this fragment. Each onAttach overload calls
 * super, creates the context wrapper, then runs injectOnce, whose flag limits injection to one
 * pass. injectOnce gets the component from createComponent, builds a presenter from its providers,
 * and writes it and other helpers into CartSuccessDialogFragment fields, so a subclass of any
 * other type fails the cast.
 */
package app.cart.success;

import app.cart.state.CartState;

import contexts.ContextUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.ui.base.BaseEmbeddableDialogFragment;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import app.address.AppDomainLinkHandler;
import app.cart3.CartManager;
import app.resources2.ResourceText;
import cart.support.CartHelper;
import app.helpers.AppComponentHolder;
import app.tracking.events.WelneLinTracker;
import dagger.hilt.internal.Preconditions;

import component.ComponentProvider;

import dispatchers.DispatcherProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.measurement.internal.E_2;

public abstract class InjectableFragment extends BaseEmbeddableDialogFragment implements ComponentProvider {
    public HiltContextWrapper componentManager;

    public boolean needsContextFix;
    /**
     * Volatile so the unlocked check in createComponent sees a fully built manager.
     */
    public volatile ComponentManager componentManagerHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs its body only once, so later attaches keep the first base context; needsContextFix,
     * taken from that same context, later lets getContext return the wrapper even when the base
     * context is null.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.needsContextFix = ContextUtils.needsContextFix(super.getContext());
        }
    }

    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // Set before any lookup, so if building the graph throws, a later attach does not retry.
        this.injected = true;
        CartSuccessListener activityOptions = (CartSuccessListener) createComponent();
        CartSuccessDialogFragment fragment = (CartSuccessDialogFragment) this;
        AppComponent appComponent = (AppComponent) activityOptions;
        AppComponent2 appComponent2 = appComponent.component;
        fragment.tracker = new WelneLinTracker(appComponent2.deviceIdProvider.get(), 4);
        fragment.navigator = new CartHelper(5);
        // A new presenter is built per injection; most fields come from providers or factories of
        // the inner component, while DispatcherProvider, CartState and the E_2 value are created
        // here.
        FragmentDependencies fragmentDependencies = new FragmentDependencies();
        fragmentDependencies.rxUtilProvider = new E_2(false);
        AppDomainLinkHandler appDomainLinkHandler = (AppDomainLinkHandler) appComponent2.appDomainLinkHandlerProvider.get();
        fragmentDependencies.appNavigator = appComponent2.createAppNavigator();
        fragmentDependencies.resourceProvider = (ResourceText) appComponent2.resourceTextProvider.get();
        fragmentDependencies.errorMessageMapper = appComponent2.createReturnPolicy();
        fragmentDependencies.trackingBus = appComponent2.deviceIdProvider.get();
        fragmentDependencies.watchdog = appComponent2.watchdog.get();
        fragmentDependencies.preconditions = appComponent.activityScope.trackerProvider.get();
        fragmentDependencies.dispatchers = new DispatcherProvider();
        fragmentDependencies.tracker = (CartManager) appComponent2.cartManagerProvider.get();
        fragmentDependencies.cartStorage = appComponent2.createCartStorage();
        fragmentDependencies.navigationHelper = appComponent.createWishlistStore();
        fragmentDependencies.getRemainingCartFormattedTime = new CartState();
        // The third slot (a promotion source the graph doesn't have) is read by no member of the message holder.
        fragmentDependencies.getAddToCartSuccessMessage = new AppComponentHolder(appComponent2.createCartStorage(), appComponent2.resourceTextProvider.get(), null);
        // The presenter reaches the fragment only after every field above is set.
        fragment.presenter = fragmentDependencies;
        fragment.deviceConfig = appComponent2.createDeviceIdProvider();
    }

    @Override
    public final Object createComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner one stops two threads from each building a manager.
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
        // Without a base context, null comes back unless needsContextFix was recorded, in which
        // case the wrapper from the earlier attach is still returned.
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
        // super runs first so super.getContext() is set when the wrapper is built.
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new HiltContextWrapper instead of reusing
        // componentManager.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // Fails when a wrapper from an earlier attach unwraps to another activity; a first attach,
        // with no wrapper yet, or a repeat with the same activity passes.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }
}
