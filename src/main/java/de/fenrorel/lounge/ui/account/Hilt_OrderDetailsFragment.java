package de.fenrorel.lounge.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import adapters.ResolverAdapter;

import appstate.AppStateHolder;
import appstate.UserState;

import builders.ImageResolver;
import builders.OrderDetailsLoader;
import app.account.ui.StringResolver;

import lounge.compose.util.ComposeUtils;

import com.google.android.gms.measurement.internal.E_2;
import com.google.android.gms.measurement.internal.z_2;

import configuration.FeatureFlags;

import contexts.ContextUtils;

import de.fenrorel.lounge.order.data.OrderDataSource;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

import analytics.FragmentComponentImpl;
import analytics.SingletonComponentImpl;

import dispatchers.DispatcherProvider;

import errors.ErrorReporter;

import formatting.DateFormatter;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import actions.KeyedAction;

import nordero.OrderLabelFormatter;

import mappers.KeyedMapper;

import mapping.ValueMapper;

import navigation.Router;

import app.order.OrderDetailsMapper;
import orderdetails.OrderDetailsSettings;

import presentation.OrderDetailsFragment_GeneratedInjector;
import presentation.OrderPresenter;

import resources.ResourceLoader;

import screens.ActivityNavigator;

import startup.AppInitializer;

import app.ui.base.Tracker;

import trackingactions.TrackingAction;

import wrappers.ResourceLoaderWrapper;

/**
 * Base for OrderDetailsFragment. It fills the fragment's fields from the fragment component and
 * wraps the fragment's context so lookups go through that component. The casts in inject assume
 * OrderDetailsFragment is the only subclass.
 */
public abstract class Hilt_OrderDetailsFragment extends ToolbarBaseFragment {

    /**
     * Stays null until the first ensureContextWrapper call, then keeps that one wrapper for the
     * life of this instance.
     */
    public HiltContextWrapper componentContext15;
    /**
     * True when the base context is already a Hilt context; getContext then keeps returning the
     * wrapper even while super.getContext() is null.
     */
    public boolean disableGetContextFix19;

    public boolean injected45;

    public Hilt_OrderDetailsFragment() {
        this.injected45 = false;
    }


    // Builds the fragment's dependencies from the component, only once.
    @Override
    public final void inject() {
        // Both onAttach overloads call inject, so the second call is a no-op and the fields keep
        // the instances from the first attach.
        if (!injected45) {
            // The flag is set before anything is built, so if building throws, later calls do not
            // retry.
            injected45 = true;
            OrderDetailsFragment_GeneratedInjector injector =
                    (OrderDetailsFragment_GeneratedInjector) generatedComponent();
            OrderDetailsFragment fragment = (OrderDetailsFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            SingletonComponentImpl singleton = component.singletonComponent;
            z_2 measurement = singleton.measurement;
            fragment.keyedAction = new KeyedAction(13);
            fragment.watchdog = (Watchdog) singleton.watchdogProvider.get();
            // The presenter gets this source, and the loader gets the one from the next
            // orderDataSource call.
            OrderDataSource source = component.orderDataSource();
            AppStateHolder appStateHolder = (AppStateHolder) singleton.appStateHolderProvider.get();
            OrderDataSource loaderSource = component.orderDataSource();
            DispatcherProvider dispatcherProvider = new DispatcherProvider();
            AppStateHolder mapperStateHolder = (AppStateHolder) singleton.appStateHolderProvider.get();
            Tracker tracker = (Tracker) singleton.trackerProvider.get();
            TrackingAction trackingAction = new TrackingAction(tracker, 0);
            StringResolver localizedResolver = component.localizedStringResolver();
            StringResolver stringResolver = singleton.stringResolver();
            ResolverAdapter resolverAdapter = new ResolverAdapter(3, stringResolver);
            FeatureFlags featureFlags = (FeatureFlags) singleton.featureFlagsProvider.get();
            ValueMapper valueMapper = singleton.valueMapper();
            KeyedMapper keyedMapper = new KeyedMapper(5);
            ImageResolver imageResolver = singleton.imageResolver();
            Router router = (Router) singleton.routerProvider.get();
            OrderDetailsSettings settings = component.orderDetailsSettings();
            // The mapper takes its own AppStateHolder lookup, separate from the one passed to the
            // presenter.
            OrderDetailsMapper mapper = new OrderDetailsMapper(mapperStateHolder, trackingAction, localizedResolver,
                    resolverAdapter, featureFlags, valueMapper, keyedMapper, imageResolver, router, settings);
            OrderDetailsLoader loader = new OrderDetailsLoader(loaderSource, dispatcherProvider, mapper, 6);
            OrderLabelFormatter labelFormatter = component.orderLabelFormatter();
            DateFormatter dateFormatter = component.dateFormatter();
            UserState userState = (UserState) singleton.userStateProvider.get();
            ResourceLoader resourceLoader = (ResourceLoader) singleton.resourceLoaderProvider.get();
            ResourceLoaderWrapper resourceLoaderWrapper = new ResourceLoaderWrapper(resourceLoader);
            // Only these dependencies reach the constructor; the rest are assigned below, so they
            // are still unset while the constructor runs.
            OrderPresenter presenter = new OrderPresenter(source, appStateHolder, loader, labelFormatter,
                    dateFormatter, userState, resourceLoaderWrapper);
            presenter.measurementState = new E_2(false);
            AppInitializer appInitializer = (AppInitializer) singleton.appInitializerProvider.get();
            presenter.resourceProvider = singleton.resourceProvider();
            presenter.tracker = (Tracker) singleton.trackerProvider.get();
            presenter.appPreferences = singleton.appPreferences();
            presenter.errorReporter = (ErrorReporter) singleton.errorReporterProvider.get();
            presenter.watchdog = (Watchdog) singleton.watchdogProvider.get();
            presenter.navigator = (ActivityNavigator) component.activityComponent.navigatorProvider.get();
            presenter.dispatcherProvider = new DispatcherProvider();
            // The presenter is published to the fragment only after all of its fields are set.
            fragment.presenter = presenter;
            Tracker fragmentTracker = (Tracker) singleton.trackerProvider.get();
            fragment.trackingAction = new TrackingAction(fragmentTracker, 0);
            fragment.accountRepository = singleton.accountRepository();
            fragment.appStateHolder = (AppStateHolder) singleton.appStateHolderProvider.get();
            fragment.dateFormatter = component.dateFormatter();
            fragment.router = (Router) singleton.routerProvider.get();
            fragment.deliveryFormatter = component.deliveryFormatter();
            fragment.orderLabelFormatter = component.orderLabelFormatter();
            fragment.appPreferences = singleton.appPreferences();
        }
    }

    /**
     * Builds the wrapper from whatever base context is current on the first call. Later calls keep
     * it even if the base context changes, which is why onAttach(Activity) checks for a different
     * activity.
     */
    public final void ensureContextWrapper() {
        if (componentContext15 == null) {
            componentContext15 = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix19 = ContextUtils.isHiltContext(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        // While detached, returns null unless the base was a Hilt context.
        if (super.getContext() == null && !disableGetContextFix19) {
            return null;
        }
        ensureContextWrapper();
        return componentContext15;
    }


    /**
     * Calling super first makes super.getContext() non-null before the wrapper is built from it.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * Each call makes a new wrapper around the inflater, so inflated views can reach this
     * fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    /**
     * Rejects a second attach to a different activity, because the wrapper and the injected fields
     * are kept from the first one.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentContext15;
        ComposeUtils.checkState(
                wrapper == null || ComponentManager.getActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        ensureContextWrapper();
        inject();
    }
}
