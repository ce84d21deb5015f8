package de.fenrorel.lounge.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import appstate.AppStateHolder;

import lounge.compose.util.ComposeUtils;

import com.google.android.gms.measurement.internal.E_2;
import com.google.android.gms.measurement.internal.z_2;

import contexts.ContextUtils;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

import analytics.FragmentComponentImpl;
import analytics.SingletonComponentImpl;

import dispatchers.DispatcherProvider;

import errors.ErrorReporter;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.imageloading.ImageLoader;

import actions.KeyedAction;

import nordero.OrderLabelFormatter;

import navigation.Router;

import orderoverview.OrderListLoader;

import presentation.OrderOverviewFragment_GeneratedInjector;
import presentation.OrderPresenter;

import screens.ActivityNavigator;

import startup.AppInitializer;

import app.ui.base.Tracker;

import trackingactions.TrackingAction;

/**
 * Base for OrderOverviewFragment. It fills the fragment's fields from the fragment component and
 * wraps its context. The casts in inject assume OrderOverviewFragment is the only subclass.
 */
public abstract class Hilt_OrderOverviewFragment extends ToolbarBaseFragment {

    /**
     * Null until the first ensureContextWrapper call, then fixed for this instance.
     */
    public HiltContextWrapper componentContext16;
    /**
     * True when the base context is already a Hilt context; getContext then returns the wrapper
     * even while detached.
     */
    public boolean disableGetContextFix20;

    public boolean injected46;

    public Hilt_OrderOverviewFragment() {
        this.injected46 = false;
    }


    // Builds the fragment's dependencies from the component, only once.
    @Override
    public final void inject() {
        // Both onAttach overloads reach this point, so only the first call builds anything. The
        // flag is set first, so a failure during building is not retried.
        if (!injected46) {
            injected46 = true;
            OrderOverviewFragment_GeneratedInjector injector =
                    (OrderOverviewFragment_GeneratedInjector) generatedComponent();
            OrderOverviewFragment fragment = (OrderOverviewFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            SingletonComponentImpl singleton = component.singletonComponent;
            z_2 measurement = singleton.measurement;
            fragment.keyedAction = new KeyedAction(13);
            fragment.watchdog = (Watchdog) singleton.watchdogProvider.get();
            // Each loader is built from its own orderDataSource and orderSourceConfig calls. The
            // presenter receives them in this order.
            OrderListLoader loader = new OrderListLoader(component.orderDataSource(), new DispatcherProvider(),
                    component.orderSourceConfig());
            OrderListLoader secondLoader = new OrderListLoader(component.orderDataSource(), new DispatcherProvider(),
                    component.orderSourceConfig());
            ImageLoader imageLoader = singleton.imageLoader();
            OrderLabelFormatter labelFormatter = component.orderLabelFormatter();
            TrackingAction trackingAction = new TrackingAction((Tracker) singleton.trackerProvider.get(), 2);
            AppStateHolder appStateHolder = (AppStateHolder) singleton.appStateHolderProvider.get();
            // The remaining presenter dependencies are assigned after construction, so they are
            // unset inside the constructor.
            OrderPresenter presenter = new OrderPresenter(loader, secondLoader, imageLoader, labelFormatter,
                    trackingAction, appStateHolder);
            presenter.measurementState = new E_2(false);
            AppInitializer appInitializer = (AppInitializer) singleton.appInitializerProvider.get();
            presenter.resourceProvider = singleton.resourceProvider();
            presenter.tracker = (Tracker) singleton.trackerProvider.get();
            presenter.appPreferences = singleton.appPreferences();
            presenter.errorReporter = (ErrorReporter) singleton.errorReporterProvider.get();
            presenter.watchdog = (Watchdog) singleton.watchdogProvider.get();
            presenter.navigator = (ActivityNavigator) component.activityComponent.navigatorProvider.get();
            presenter.dispatcherProvider = new DispatcherProvider();
            // The presenter is assigned only once all of its fields are filled.
            fragment.presenter = presenter;
            fragment.orderFilters = singleton.orderFilters();
            fragment.resourceProvider = singleton.resourceProvider();
            fragment.orderActions = singleton.orderActions();
            Tracker tracker = (Tracker) singleton.trackerProvider.get();
            fragment.trackingAction = new TrackingAction(
                    (Tracker) component.singletonComponent.trackerProvider.get(), 0);
            fragment.accountRepository = singleton.accountRepository();
            fragment.dateFormatter = component.dateFormatter();
            fragment.router = (Router) singleton.routerProvider.get();
            fragment.appStateHolder = (AppStateHolder) singleton.appStateHolderProvider.get();
        }
    }

    /**
     * Wraps the base context current on the first call and keeps that wrapper afterwards.
     */
    public final void ensureContextWrapper() {
        if (componentContext16 == null) {
            componentContext16 = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix20 = ContextUtils.isHiltContext(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        // While detached, returns null unless the base was a Hilt context.
        if (super.getContext() == null && !disableGetContextFix20) {
            return null;
        }
        ensureContextWrapper();
        return componentContext16;
    }


    @Override
    public final void onAttach(Context context) {
        // super runs first so the wrapper is built from the newly attached context.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper per call binds inflated views to this fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    /**
     * The wrapper and fields from the first attach are reused, so attaching to another activity
     * fails the check.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentContext16;
        ComposeUtils.checkState(
                wrapper == null || ComponentManager.getActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        ensureContextWrapper();
        inject();
    }
}
