/*
 * Builds a CartNotificationPresenter for PrinoTraFragment from the component reached through the
 * injector's appComponent field, then stores it on the fragment together with a notifier and a
 * watchdog. Five dependencies go through the presenter's constructor, and the rest are set as
 * fields before the presenter is handed over. The context wrapper and the injected flag are
 * per-instance state. getContext and the layout inflater return contexts wrapped around this
 * fragment, and both onAttach overloads wrap before injecting.
 */
package de.fenrorel.lounge.settings.ui;

import app.feedback3.BannerHelper;

import dagger.hilt.internal.Preconditions;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import contexts.ContextUtils;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import dispatchers.DispatcherProvider;

import app.consent2.EventDispatcher;

import app.helpers.DataHolder;

import app.address.AppDomainLinkHandler;

import mapping.ShopMapper;

import app.cart.notification.CartNotificationPresenter;

import appsettings.AppSettingsRepository;

import app.notification2.PushTokenManager;

import app.resources2.ResourceText;

import settings.PrinoTraFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.E_2;
import com.google.android.gms.measurement.internal.z_2;

import de.fenrorel.lounge.ui.base.ToolbarContainerFragment;

/**
 * Base for PrinoTraFragment: wraps the context and assembles the presenter once, on the first
 * attach.
 */
public abstract class Hilt_PrinoTraFragment extends ToolbarContainerFragment {
    public HiltContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            PrinoTraFragmentInjector injector = (PrinoTraFragmentInjector) generatedComponent();
            // Only valid when this instance is a PrinoTraFragment; otherwise the cast throws.
            PrinoTraFragment fragment = (PrinoTraFragment) this;
            AppComponent fragmentComponent = (AppComponent) injector;
            // This reads fragmentComponent.appComponent, while the preconditions tracker below
            // comes through fragmentComponent.activityComponent.
            AppComponent2 appComponent = fragmentComponent.appComponent;
            z_2 measurementState = (z_2) appComponent.measurement;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = appComponent.watchdogProvider.get();
            // The shop mapper is built with new, not taken from the graph, so each presenter has
            // its own.
            ShopMapper shopMapper = new ShopMapper(15);
            // The stored country choice (the tracking storage over the preferences and the app domain) and the offered
            // shops.
            DataHolder dataHolder = appComponent.createTrackingStorage();
            AppSettingsRepository shopRepository = appComponent.createAppSettingsRepository();
            // Constructor order is mapper, stored choice, shop repository, session cleaner, push
            // token manager; the last is cast from the provider's value and throws if the type
            // differs.
            CartNotificationPresenter presenter = new CartNotificationPresenter(shopMapper, dataHolder, shopRepository,
                    appComponent.createSessionCleaner(), (PushTokenManager) appComponent.pushTokenRegistry.get());
            presenter.rxUtilProvider = new E_2(false);
            AppDomainLinkHandler linkHandler = (AppDomainLinkHandler) appComponent.linkHandlerProvider.get();
            presenter.appNavigator = appComponent.createAppNavigator();
            presenter.resourceProvider = (ResourceText) appComponent.resourceTextProvider.get();
            presenter.errorMessageMapper = appComponent.createReturnPolicy();
            presenter.trackingBus = (EventDispatcher) appComponent.eventDispatcherProvider.get();
            presenter.watchdog = appComponent.watchdogProvider.get();
            // preconditions is the only presenter field taken from the activity component rather
            // than the app component.
            presenter.preconditions = fragmentComponent.activityComponent.trackerProvider.get();
            presenter.dispatchers = new DispatcherProvider();
            // The presenter reaches the fragment only after all its fields are set.
            fragment.presenter = presenter;
        }
    }

    /**
     * The wrapper is made once; the first base context and the disable flag read with it are kept
     * for this instance.
     */
    public final void createComponentManager() {
        if (componentContext == null) {
            Context contextUnsafe = super.getContext();
            componentContext = new HiltContextWrapper(contextUnsafe, this);
            disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        createComponentManager();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is allowed only for the same activity the wrapper already unwraps to; a
        // different one throws IllegalStateException with this message.
        Preconditions.checkState(componentContext == null || ComponentManager.unwrap(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }
}
