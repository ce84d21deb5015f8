/*
 * Wires dependencies into AddToCartFragment through Hilt at attach time. Each onAttach overload
 * calls super, creates the HiltContextWrapper once through ensureComponentManager and then runs
 * inject, which the injected flag limits to one run. getContext and onGetLayoutInflater return
 * wrappers bound to this fragment. inject gathers repositories, storage, trackers and helpers from
 * the singleton and fragment components and passes them to the AddToCartPresenter constructor. It
 * then sets the presenter's remaining base fields and stores the presenter on the fragment, along
 * with an error mapper and a size picker navigator.
 */
package de.fenrorel.lounge.cart.ui;

import app.cart.addtocart.AddToCartListener;
import app.cart.addtocart.AddToCartPresenter;
import app.cart.addtocart.DataHolder;
import app.cart.addtocart.SkuLabelFormatter;

import app.cart.popup.PromiseTracker;

import app.cart3.CartManager;
import app.cart3.CartRepository;

import app.enums.ArticleTracker;

import app.common.SharedHelper;


import app.coroutines3.LocaleProvider;

import app.enummap.ArticleRepository;

import app.article.ui.ProductElementMapper;

import app.bridge.MultiTypeHolder;

import app.tracking.TrackingEvents;

import cart.support.AuthToken2;

import app.di3.AppComponent;
import app.di3.AppComponent2;


import app.featureconfig.FeatureConfigService;

import app.sizepicker.SizeSelectionFactory;

import app.resources2.ResourceText;

import app.feedback3.BannerHelper;

import dispatchers.DispatcherProvider;

import app.ui.base.BaseHiltFragment;

import abtesting.assignment.AbTestController;

import preferences.PreferencesStorage;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import contexts.ContextUtils;

import lounge.compose.util.ComposeUtils;

import de.fenrorel.lounge.cart.data.CartStorage;
import de.fenrorel.lounge.pdp.data.OnboardingDataSource;
import de.fenrorel.lounge.pdp.data.RecommendationApi;
import de.fenrorel.lounge.pdp.data.model.onboarding.OnboardingConverter;
import de.fenrorel.lounge.util.data.TimeFactory;

import com.google.android.gms.measurement.internal.E_2;
import startup.LoginBrowserHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class Hilt_AddToCartFragment extends BaseHiltFragment {
    /**
     * Stays null until the first attach or getContext call creates it; onAttach(Activity) reads
     * the null as a first attachment.
     */
    public HiltContextWrapper componentManager;
    /**
     * When true, getContext returns the wrapper even though the base context is null.
     */
    public boolean disableGetContext;
    /**
     * Set to true at the start of inject, so a second onAttach call does not rebuild the
     * presenter.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context applicationContext) {
        super.onAttach(applicationContext);
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {
        // Creates the wrapper and the restricted flag only once; later calls reuse both.
        if (componentManager == null) {
            Context contextWrapperSuper = super.getContext();
            componentManager = new HiltContextWrapper(contextWrapperSuper, this);
            disableGetContext = ContextUtils.isContextRestricted(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceSate) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceSate);
        // Views inflated through this clone get a context wrapper bound to this fragment.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // With no base context and no restriction flag, callers get null instead of a wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = componentManager;
        // Rejects reattaching the same fragment instance to a different activity once a wrapper
        // exists.
        ComposeUtils.checkState(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        injected = true;
        // Throws ClassCastException unless the component is both an AddToCartListener and an
        // AppComponent, and unless this instance is an AddToCartFragment.
        AddToCartListener addToCartComponent = (AddToCartListener) generatedComponent();
        AddToCartFragment addToCartFragment = (AddToCartFragment) this;
        AppComponent fragmentComponent = (AppComponent) addToCartComponent;
        AppComponent2 singletonComponent = fragmentComponent.component;
        LoginBrowserHelper applicationModule = singletonComponent.applicationModule;
        addToCartFragment.notifier = new BannerHelper(13);
        addToCartFragment.watchdog = singletonComponent.watchdog.get();
        // Collaborators are collected into locals in the order the AddToCartPresenter constructor
        // takes them, mixing singleton sources such as createCartUseCase with fragment sources
        // such as createArticleRepository.
        CartRepository cartRepository = singletonComponent.createCartUseCase();
        ArticleRepository articleRepository = fragmentComponent.createArticleRepository();
        ProductElementMapper productElementMapper = fragmentComponent.createProductElementMapper();
        CartStorage cartStorage = singletonComponent.createCartStorage();
        ArticleTracker articleTracker = fragmentComponent.createWishlistStore();
        LocaleProvider localeProvider = (LocaleProvider) singletonComponent.localeProviderHolder.get();
        AuthToken2 authToken = new AuthToken2(11);
        // PromiseTracker and TrackingEvents each wrap their own get() of deviceIdProvider.
        PromiseTracker promiseTracker = new PromiseTracker(singletonComponent.deviceIdProvider.get());
        TrackingEvents trackingEvents = new TrackingEvents(singletonComponent.deviceIdProvider.get());
        AbTestController abTestController = singletonComponent.abTestControllerProvider.get();
        // SharedHelper wraps an OnboardingDataSource, which pairs a RecommendationApi (built from
        // the API client, the API config and the customer profile storage) with an
        // OnboardingConverter, plus a new DispatcherProvider.
        SharedHelper sharedHelper = new SharedHelper(new OnboardingDataSource(new RecommendationApi(singletonComponent.apiClientProvider.get(), singletonComponent.apiConfig(), singletonComponent.createCustomerProfileStorage()), new OnboardingConverter()), new DispatcherProvider());
        PreferencesStorage preferencesStorage = singletonComponent.keyValueStorage.get();
        TimeFactory timeFactory = new TimeFactory(0);
        DispatcherProvider dispatcherProvider = new DispatcherProvider();
        // DataHolder groups the shared helper, preferences, time factory and dispatchers;
        // SkuLabelFormatter and MultiTypeHolder are built inline from the resource text provider
        // and the cart manager.
        AddToCartPresenter addToCartPresenter = new AddToCartPresenter(cartRepository, articleRepository, productElementMapper, cartStorage, articleTracker, localeProvider, authToken, promiseTracker, trackingEvents, abTestController, new DataHolder(sharedHelper, preferencesStorage, timeFactory, dispatcherProvider), new SkuLabelFormatter((ResourceText) singletonComponent.resourceTextProvider.get(), 3), new MultiTypeHolder((CartManager) singletonComponent.cartManagerProvider.get()));
        // The presenter's base fields are set after construction, from the same sources as in the
        // multiple-size selection wiring.
        addToCartPresenter.rxUtilProvider = new E_2(false);
        addToCartPresenter.appNavigator = singletonComponent.createAppNavigator();
        addToCartPresenter.resourceProvider = (ResourceText) singletonComponent.resourceTextProvider.get();
        addToCartPresenter.errorMessageMapper = singletonComponent.createReturnPolicy();
        addToCartPresenter.trackingBus = singletonComponent.deviceIdProvider.get();
        addToCartPresenter.watchdog = singletonComponent.watchdog.get();
        // preconditions is the only presenter value taken from the activity component.
        addToCartPresenter.preconditions = fragmentComponent.activityComponent.trackerProvider.get();
        addToCartPresenter.dispatchers = new DispatcherProvider();
        addToCartFragment.addToCartPresenter = addToCartPresenter;
        // The fragment gets its own error mapper from a second createReturnPolicy call, separate
        // from the presenter's.
        addToCartFragment.errorMessageMapper = singletonComponent.createReturnPolicy();
        // The size picker navigator is built from the feature config service alone.
        addToCartFragment.sizePickerNavigator = new SizeSelectionFactory((FeatureConfigService) singletonComponent.featureConfigProvider.get());
    }
}
