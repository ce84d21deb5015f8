package de.fenrorel.lounge.ui.account;

import appstate.AppStateHolder;
import com.google.android.gms.measurement.internal.E_2;
import com.google.android.gms.measurement.internal.z_2;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import analytics.FragmentComponentImpl;
import analytics.SingletonComponentImpl;
import dispatchers.DispatcherProvider;
import errors.ErrorReporter;
import app.imageloading.ImageLoader;
import actions.KeyedAction;
import nordero.OrderLabelFormatter;
import navigation.Router;
import orderoverview.OrderListLoader;
import presentation.OrderPresenter;
import screens.ActivityNavigator;
import startup.AppInitializer;
import app.ui.base.Tracker;
import trackingactions.TrackingAction;

// Injections of Hilt_OrderOverviewFragment.inject() for an older OrderOverviewFragment: a presenter
// OrderPresenter over two OrderListLoaders (the present fragment's presenter has another type), and
// keyedAction, orderFilters, resourceProvider, orderActions, trackingAction, accountRepository,
// dateFormatter, router, appStateHolder, which the present fragment doesn't declare. They return to
// inject() once a fragment needs them.
abstract class Hilt_OrderOverviewFragmentPending {
    static void inject(OrderOverviewFragment fragment, FragmentComponentImpl component) {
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
