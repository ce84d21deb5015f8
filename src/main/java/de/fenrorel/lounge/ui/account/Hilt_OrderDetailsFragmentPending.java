package de.fenrorel.lounge.ui.account;

import adapters.ResolverAdapter;
import appstate.AppStateHolder;
import appstate.UserState;
import builders.ImageResolver;
import builders.OrderDetailsLoader;
import app.account.ui.StringResolver;
import com.google.android.gms.measurement.internal.E_2;
import com.google.android.gms.measurement.internal.z_2;
import configuration.FeatureFlags;
import de.fenrorel.lounge.order.data.OrderDataSource;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import analytics.FragmentComponentImpl;
import analytics.SingletonComponentImpl;
import dispatchers.DispatcherProvider;
import errors.ErrorReporter;
import formatting.DateFormatter;
import actions.KeyedAction;
import nordero.OrderLabelFormatter;
import mappers.KeyedMapper;
import mapping.ValueMapper;
import navigation.Router;
import app.order.OrderDetailsMapper;
import orderdetails.OrderDetailsSettings;
import presentation.OrderPresenter;
import resources.ResourceLoader;
import screens.ActivityNavigator;
import startup.AppInitializer;
import app.ui.base.Tracker;
import trackingactions.TrackingAction;
import wrappers.ResourceLoaderWrapper;

// Injections of Hilt_OrderDetailsFragment.inject() for an older OrderDetailsFragment: a presenter
// OrderPresenter with its loader and a router of type Router (the present fragment's presenter and
// router have other types), and keyedAction, trackingAction, accountRepository, appStateHolder,
// dateFormatter, deliveryFormatter, orderLabelFormatter, appPreferences, which the present fragment
// doesn't declare. They return to inject() once a fragment needs them.
abstract class Hilt_OrderDetailsFragmentPending {
    static void inject(OrderDetailsFragment fragment, FragmentComponentImpl component) {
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
