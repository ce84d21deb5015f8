/*
 * Base dialog fragment that lazily builds a dependency component and fills its concrete subclass's
 * fields on first attach. Both onAttach overloads run ensureContextWrapper and then injectOnce, so
 * the wrapper exists before injection reads the component. createComponent guards the shared
 * ComponentManager with double-checked locking on a volatile field. getContext and
 * onGetLayoutInflater hand out HiltContextWrapper instances built around the inherited context or
 * inflater and this fragment.
 */
package app.checkout;

import app.cart3.CartManager;
import app.config.ConfigHolder;
import app.consent2.EventDispatcher;
import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.feedback3.BannerHelper;
import app.network2.ApiClient;
import app.resources2.ResourceText;
import app.ui.base.BaseEmbeddableDialogFragment;
import com.google.android.gms.measurement.internal.E_2;
import contexts.ContextUtils;
import de.fenrorel.lounge.preliminarycart.data.CheckoutRetrofitApi;
import dispatchers.DispatcherProvider;
import component.ComponentProvider;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import lounge.compose.util.ComposeUtils;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltFragment extends BaseEmbeddableDialogFragment implements ComponentProvider {
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully constructed
     * ComponentManager.
     */
    public volatile ComponentManager componentManager;
    public HiltContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    /**
     * Creates the wrapper at most once; disableGetContextFix is computed from the base context at
     * that moment and is not refreshed on later attaches.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = new HiltContextWrapper(baseContext, this);
            this.disableGetContextFix = ContextUtils.needsContextFix(super.getContext());
        }
    }

    public final void injectOnce() {
        // The flag is set before any work, so repeated attaches through either onAttach overload
        // inject at most once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            // Because of this cast, injection only completes when the concrete instance is a
            // PreliminaryCartDialogFragment; any other subclass throws ClassCastException here.
            PreliminaryCartDialogFragment fragment = (PreliminaryCartDialogFragment) this;
            AppComponent fragmentComponent = (AppComponent) createComponent();
            AppComponent2 singletonComponent = fragmentComponent.singletonComponent;
            CartManager cartManager = (CartManager) singletonComponent.cartManagerProvider.get();
            ConfigHolder configHolder = (ConfigHolder) singletonComponent.configHolderProvider.get();
            // The two constructor dependencies come first; every other presenter field is set
            // before the presenter is stored on the fragment.
            PreliminaryCartPresenter presenter = new PreliminaryCartPresenter(cartManager, configHolder);
            presenter.rxUtilProvider = new E_2(false);
            presenter.appNavigator = singletonComponent.createAppNavigator();
            presenter.resourceProvider = (ResourceText) singletonComponent.resourceTextProvider.get();
            presenter.errorMessageMapper = singletonComponent.createReturnPolicy();
            presenter.trackingBus = (EventDispatcher) singletonComponent.eventDispatcherProvider.get();
            presenter.dispatchers = new DispatcherProvider();
            presenter.watchdog = singletonComponent.watchdogProvider.get();
            // preconditions comes from the activity-level component, while the other presenter
            // fields come from the singleton component or are created here.
            presenter.preconditions = fragmentComponent.activityComponent.trackerProvider.get();
            presenter.checkoutApi = ApiClient.createService(singletonComponent.apiClientProvider.get(), CheckoutRetrofitApi.class);
            fragment.presenter = presenter;
            fragment.tracker = singletonComponent.createAnalyticsTracker();
            fragment.notifier = new BannerHelper(13);
            fragment.deviceConfigProvider = singletonComponent.authManager();
            fragment.webViewLinksProvider = (ConfigHolder) singletonComponent.configHolderProvider.get();
            fragment.webViewNavigator = singletonComponent.createWebLinkRouter();
            // The fragment has no appDomainLinkHandler, fragmentHelper, dispatcherCallback,
            // componentHolder or navigator field and reads none: those assignments are dropped.
        }
    }

    @Override // component.ComponentProvider
    public final Object createComponent() {
        // The outer test avoids locking once the manager exists; the inner test stops two threads
        // that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no inherited context and the fix not disabled, null is returned instead of a
        // wrapper around a null base.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.c_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater on every call, separate from the cached
        // contextWrapper.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapperCheckState = this.contextWrapper;
        // A wrapper left by an earlier attach must unwrap to this same activity; otherwise
        // checkState receives false along with the message.
        ComposeUtils.checkState(hiltContextWrapperCheckState == null || ComponentManager.unwrapActivity(hiltContextWrapperCheckState) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
