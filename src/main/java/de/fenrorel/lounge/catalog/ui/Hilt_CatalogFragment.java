/*
 * Sets up dependency injection for the catalog fragment when it is attached. Both onAttach
 * overloads call super, build a context wrapper around the host context once, then call inject,
 * which fills the concrete CatalogFragment's fields from the generated component a single time.
 * getContext and onGetLayoutInflater hand out wrappers tied to this fragment, so lookups through
 * them see the fragment's component.
 */
package de.fenrorel.lounge.catalog.ui;

import contexts.ContextUtils;

import app.config.ConfigHolder;

import app.feedback3.BannerHelper;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.E_2;
import com.google.android.gms.measurement.internal.z_2;

import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

import injectors.CatalogFragment_GeneratedInjector;

import app.di3.ExpandedFactory;
import app.di3.ScreenFactory;

import app.category.CategoryFilterKt;

import cart.support.CartHelper;

import app.imageloading.ImageLoader;

import impression.tracking.ImpressionTracker;

import de.fenrorel.lounge.webview.WebViewNavigatorImpl;

import resources.ResourceProvider;

import app.filter.FilterParser;


import app.consent2.EventDispatcher;
import app.tracking3.ProductUiMapper;
import tracking.CatalogTrackerFactory;

public abstract class Hilt_CatalogFragment
    extends ToolbarBaseFragment
{
    /**
     * Stays null until the first initComponentManager call, which tests it to build the wrapper
     * only once.
     */
    public HiltContextWrapper componentContext;
    /**
     * Read once along with the wrapper; when true, getContext keeps returning the wrapper even
     * after the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Lets inject run its body at most once per instance, although both onAttach overloads call
     * it.
     */
    public boolean injected = false;

    public final void initComponentManager() {
        // Later calls, including repeat attaches, reuse the first wrapper and the flag read with
        // it.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new HiltContextWrapper(context, this);
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper componentContext = this.componentContext;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching; a fragment re-attached to another activity fails here.
        Preconditions.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped around the inflater and this
        // fragment, not the bare host context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Once super.getContext() is null, null is returned unless the flag is set, in which case
        // the code falls through and hands back the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return componentContext;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The same generated component is cast both to the injector type and to AppComponent,
            // whose singleton component and providers supply the fields below.
            CatalogFragment_GeneratedInjector injector = (CatalogFragment_GeneratedInjector) generatedComponent();
            CatalogFragment fragment = (CatalogFragment) this;
            AppComponent fragmentComponent = (AppComponent) injector;
            AppComponent2 singletonComponent = fragmentComponent.singletonComponent;
            z_2 measurementClient = (z_2) singletonComponent.measurement;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singletonComponent.watchdogProvider.get();
            fragment.catalogNavigator = singletonComponent.catalogNavigator();
            fragment.imageLoader = (ImageLoader) singletonComponent.imageLoaderProvider.get();
            fragment.searchTrackerFactory = (ScreenFactory) fragmentComponent.screenFactoryProvider.get();
            fragment.categoryFilterProcessor = new CategoryFilterKt(0);
            fragment.cartNavigator = new CartHelper(5);
            fragment.featureConfigService = singletonComponent.featureFlags();
            fragment.schedulers = new E_2(false);
            fragment.webViewLinksProvider = (ConfigHolder) singletonComponent.configHolderProvider.get();
            fragment.addToCartNavigator = new CartHelper(15);
            fragment.filterTrackerFactory = (ExpandedFactory) fragmentComponent.lazyOrderCache.get();
            fragment.pdpNavigator = singletonComponent.errorReporter();
            fragment.deviceConfigProvider = singletonComponent.getDeviceConfigProvider();
            fragment.linkService = singletonComponent.createLinkService();
            // Asks the provider again instead of reusing the watchdog field set above.
            fragment.itemVisibilityTracker = new ImpressionTracker(singletonComponent.watchdogProvider.get());
            fragment.darkModeManager = singletonComponent.createDarkModeManager();
            fragment.webViewNavigator = new WebViewNavigatorImpl();
            fragment.resourceProvider = (ResourceProvider) singletonComponent.resourceProvider.get();
            fragment.keyboardUtil = fragmentComponent.createInputMethodManager();
            // Likewise takes a separate get() from the resource provider rather than the
            // resourceProvider field.
            fragment.catalogDeepLinkParser = new FilterParser(singletonComponent.resourceProvider.get());
            fragment.catalogTrackerFactory = new CatalogTrackerFactory((EventDispatcher) singletonComponent.eventDispatcherProvider.get(), new ProductUiMapper(singletonComponent.createSessionTimestamps(), singletonComponent.createAppComponentHolder()));
            // The injections of an older CatalogFragment wait in Hilt_CatalogFragmentPending.
        }
    }
}
