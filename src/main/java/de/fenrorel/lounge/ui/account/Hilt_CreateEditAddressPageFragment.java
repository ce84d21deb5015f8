/*
 * Assembles the dependencies of CreateEditAddressPageFragment and supplies it a wrapped Context.
 * After super.onAttach, the fragment builds one HiltContextWrapper and runs inject once; inject
 * gathers repository, loyalty holder, subscription factory, domain storage, SSO controller and
 * tracking events, builds an AddressEditPresenter from them, fills the presenter's remaining
 * fields, then sets the fragment's notifier, watchdog, keyboard helper, presenter, tracker,
 * country storage, feature service and address helper. Unlike the other fragments here it extends
 * BaseHiltFragment directly. The cached wrapper and the injected flag are its only state, each
 * written once.
 */
package de.fenrorel.lounge.ui.account;

import contexts.ContextUtils;

import app.account.AddressEditPresenter;
import app.account.ConsentEvent;
import accounts.LoyaltyPersistenceHolder;
import app.ui.base.BaseHiltFragment;
import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.consent2.EventDispatcher;
import app.featureconfig.FeatureConfigService;
import app.coroutines3.AppDomainPreferences;
import app.feedback3.BannerHelper;
import app.helpers.AppRepository;
import app.sso3.SsoFlowController;
import app.subscription.SubscriptionFactory;
import app.tracking.TrackingEvents;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import dispatchers.DispatcherProvider;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.E_2;


public abstract class Hilt_CreateEditAddressPageFragment extends BaseHiltFragment {

    public HiltContextWrapper componentManager;

    public boolean disableGetContextFix;

    public boolean injected = false;

    // Field injection, done once per instance.
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // generatedComponent() must be a ConsentEvent that is also an AppComponent, and this
            // must be a CreateEditAddressPageFragment; a failed cast throws after injected is set.
            ConsentEvent component = (ConsentEvent) generatedComponent();
            CreateEditAddressPageFragment fragment = (CreateEditAddressPageFragment) this;
            AppComponent fragmentComponent = (AppComponent) component;
            AppComponent2 singletonComponent = fragmentComponent.singletonComponent;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singletonComponent.watchdogProvider.get();
            fragment.keyboardUtil = fragmentComponent.createInputMethodManager();
            SubscriptionFactory subscriptionFactory = (SubscriptionFactory) singletonComponent.subscriptionFactory.get();
            // The loyalty holder is built fresh for each injection, wrapping the storage provider
            // from the singleton component.
            LoyaltyPersistenceHolder loyaltyPersistenceHolder = new LoyaltyPersistenceHolder(singletonComponent.createLoyaltyStorageProvider());
            AppRepository appRepository = singletonComponent.accountRepository();
            AppDomainPreferences appDomainStorage = (AppDomainPreferences) singletonComponent.appDomainStorage.get();
            SsoFlowController ssoFlowController = singletonComponent.ssoFlowControllerProvider.get();
            TrackingEvents trackingEvents = fragmentComponent.createArticleStore();
            // Arguments are positional: repository, loyalty holder, subscription factory, domain
            // storage, SSO controller, tracking events; the eight fields set next complete the
            // presenter before the fragment receives it.
            AddressEditPresenter presenter = new AddressEditPresenter(appRepository, loyaltyPersistenceHolder,
                    subscriptionFactory, appDomainStorage, ssoFlowController, trackingEvents);
            presenter.rxUtilProvider = new E_2(false);
            presenter.appNavigator = singletonComponent.createAppNavigator();
            presenter.resourceProvider = singletonComponent.resourceProvider.get();
            presenter.errorMessageMapper = singletonComponent.createReturnPolicy();
            presenter.trackingBus = (EventDispatcher) singletonComponent.eventDispatcherProvider.get();
            presenter.watchdog = singletonComponent.watchdogProvider.get();
            presenter.preconditions = fragmentComponent.activityComponent.trackerProvider.get();
            presenter.dispatchers = new DispatcherProvider();
            fragment.presenter = presenter;
            // A second createArticleStore call, separate from the one handed to the presenter;
            // whether both return one object depends on that method.
            fragment.tracker = fragmentComponent.createArticleStore();
            fragment.countryStorage = singletonComponent.createTrackingPreferences();
            fragment.featureService = (FeatureConfigService) singletonComponent.featureConfigService.get();
            // The Packstation links' opener (AddressClickListener).
            fragment.addressHelper = singletonComponent.createDeepLinkNavigator();
        }
    }

    public final void createComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.isValidContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // If the base context is null and the flag false, null is returned and nothing is created;
        // otherwise the cached wrapper is returned, created first if needed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            createComponentManager();
            return componentManager;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps each inflater's context anew rather than reusing componentManager.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = componentManager;
        // Re-attaching to another activity fails this check; re-attaching to the same one passes,
        // and the following calls then do nothing.
        ComposeUtils.checkState(hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
