/*
 * Supplies the order details fragment with its collaborators and a component-backed context. When
 * the fragment attaches, either onAttach overload first creates the HiltContextWrapper and then
 * runs inject. inject casts the generated component to AppComponent, reads the singleton component
 * from it, and fills the fragment's fields, including an OrderOverviewPresenter that carries an
 * OrderDetailsMapper. getContext and onGetLayoutInflater hand out wrapped contexts, so code that
 * reads the fragment's context or inflates its views sees the wrapper rather than the raw host
 * context. The injected45 flag lets the fields be filled only once per instance, even though both
 * attach callbacks call inject.
 */
package de.fenrorel.lounge.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.account.OrderOverviewPresenter;
import de.fenrorel.lounge.customer.data.RefreshCustomerProfileUseCaseImpl;
import app.common2.SharedHelper;
import app.config.ConfigHolder;
import app.config.ConfigService;
import app.consent2.EventDispatcher;
import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.featureconfig.FeatureConfigService;
import app.feedback3.BannerHelper;
import app.image3.ImageCacheDirectory;
import app.order.status.OrderStatusFormatter;
import app.order.OrderDetailsMapper;
import app.order.OrderDeliveryFormatter;
import app.helpers.AppComponentHolder;
import app.helpers.DataHolder;
import app.coroutines3.LocaleProvider;
import app.libversion.TypedHolder;
import app.resources2.ResourceText;
import cart.support.AuthToken2;
import country.CountryProvider;
import de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl;

import lounge.compose.util.ComposeUtils;

import com.google.android.gms.measurement.internal.E_2;

import contexts.ContextUtils;

import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

import dispatchers.DispatcherProvider;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import nordero.OrderLabelFormatter;

import presentation.OrderDetailsFragment_GeneratedInjector;

/**
 * Abstract base for the concrete OrderDetailsFragment. inject casts this to that subclass, so any
 * other subclass would fail there with a ClassCastException.
 */
public abstract class Hilt_OrderDetailsFragment extends ToolbarBaseFragment {

    /**
     * Created lazily by ensureContextWrapper around the base fragment's context and returned by
     * getContext. It stays null until the first call that reaches ensureContextWrapper.
     */
    public HiltContextWrapper componentContext15;
    /**
     * Set together with the wrapper from ContextUtils.isHiltContext. When true, getContext still
     * returns the wrapper after the base context has become null.
     */
    public boolean disableGetContextFix19;

    /**
     * Guards inject. Once true it never goes back to false, so re-attaching the same instance
     * keeps the first set of dependencies.
     */
    public boolean injected45;

    public Hilt_OrderDetailsFragment() {
        this.injected45 = false;
    }


    // Builds the fragment's dependencies from the component, only once.
    @Override
    public final void inject() {
        if (!injected45) {
            injected45 = true;
            // The generated component is reached through two casts of the same object: one to the
            // screen's injector type, and one to AppComponent, which exposes both the singleton
            // component and the activity component.
            OrderDetailsFragment_GeneratedInjector injector =
                    (OrderDetailsFragment_GeneratedInjector) generatedComponent();
            OrderDetailsFragment fragment = (OrderDetailsFragment) this;
            AppComponent fragmentComponent = (AppComponent) injector;
            AppComponent2 singleton = fragmentComponent.singletonComponent;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singleton.watchdogProvider.get();
            // configService and featureService are fetched once and then shared by the presenter,
            // the label and delivery formatters, the mapper and the fragment, so all of them hold
            // the same instances.
            ConfigService configService = singleton.networkProvider.get();
            FeatureConfigService featureService = singleton.featureFlags();
            ConfigHolder webViewLinks = singleton.filterProvider.get();
            // The details screen's presenter is OrderOverviewPresenter's first constructor; its
            // details repository and order navigation are declared nowhere yet.
            OrderOverviewPresenter presenter = new OrderOverviewPresenter(fragmentComponent.orderDataSource(),
                    configService, null, new OrderLabelFormatter(featureService, singleton.resourceProvider.get()),
                    null, webViewLinks, webViewLinks);
            // These presenter fields are assigned after construction, and each one is filled here
            // before the presenter reaches the fragment.
            presenter.rxUtilProvider = new E_2(false);
            presenter.appNavigator = singleton.createAppNavigator();
            presenter.resourceProvider = singleton.resourceProvider.get();
            presenter.errorMessageMapper = singleton.createReturnPolicy();
            presenter.trackingBus = (EventDispatcher) singleton.eventDispatcherProvider.get();
            presenter.watchdog = singleton.watchdogProvider.get();
            presenter.preconditions = fragmentComponent.activityComponent.trackerProvider.get();
            presenter.dispatchers = new DispatcherProvider();
            // The profile refetch of the screen's start, built as the view models' (SwitchingViewModelProvider 22/23).
            presenter.setProfileRefresher(new RefreshCustomerProfileUseCaseImpl(
                    singleton.customerProfileProvider.get(), new DispatcherProvider()));
            // The details mapper (loadOrder): the overview's date formatter, locale and tracking
            // steps, the selected shop's country for the addresses, the price formatter's currency.
            ResourceText resources = singleton.resourceProvider.get();
            LocaleProvider localeProvider = singleton.createLinksFactory();
            // One date formatter instance feeds the mapper, the delivery formatter and the
            // AppComponentHolder, so the details and delivery lines all share it.
            DataHolder dateFormatter = new DataHolder((ISO8601DateParserImpl) singleton.appSettings.get(), singleton.watchdog.get());
            presenter.setOrderDetailsMapper(new OrderDetailsMapper(configService, new OrderStatusFormatter(resources), dateFormatter,
                    new TypedHolder(29, new CountryProvider(singleton.createTrackingPreferences())), localeProvider,
                    singleton.createImageUrlResolver(), new AuthToken2(11), singleton.createAppRepository(), featureService,
                    new OrderDeliveryFormatter(dateFormatter, localeProvider, resources, featureService,
                            new AppComponentHolder(resources, dateFormatter, localeProvider))));
            // The presenter is handed to the fragment only once all of its fields are set.
            fragment.presenter = presenter;
            // This OrderLabelFormatter is a separate object from the one inside the presenter,
            // although it is built from the same feature service.
            fragment.orderDeliverySuperscriptSpanDelegate =
                    new OrderLabelFormatter(featureService, singleton.resourceProvider.get());
            // The order screens' tracker: the tracking bus (SharedHelper kind 3), as the order
            // view model's.
            fragment.tracker = new SharedHelper((Object) null, (EventDispatcher) singleton.eventDispatcherProvider.get());
            fragment.orderInfoProvider = new OrderStatusFormatter(singleton.resourceProvider.get());
            fragment.router = singleton.createWebLinkRouter();
            fragment.configService = configService;
            fragment.featureService = featureService;
            // The image cache directory is given the application module's context, not this
            // fragment's wrapped context.
            fragment.imageCacheDirectory = new ImageCacheDirectory(singleton.applicationModule.getContext(),
                    singleton.createAppContext());
            // currencyFormatter (read nowhere) is left unset; the injections of an older
            // OrderDetailsFragment wait in Hilt_OrderDetailsFragmentPending.
        }
    }

    /**
     * Creates the wrapper and reads the flag at most once per instance; later calls do nothing
     * while componentContext15 is non-null. It wraps super.getContext(), so it must run once the
     * base fragment has a context, which both onAttach overloads ensure by calling super first.
     */
    public final void ensureContextWrapper() {
        if (componentContext15 == null) {
            componentContext15 = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix19 = ContextUtils.isHiltContext(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        // While the base context is null and the flag is false, null is returned, even if a
        // wrapper already exists from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix19) {
            return null;
        }
        ensureContextWrapper();
        return componentContext15;
    }


    /**
     * The base class attaches first so that super.getContext() is available for the wrapper, and
     * only then are dependencies built.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated through a clone whose context is a fresh HiltContextWrapper around
        // the base inflater. A new wrapper is created on every call and is not stored in
        // componentContext15.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    /**
     * On the activity-based attach path, an existing wrapper must belong to the same activity. A
     * fragment re-attached to a different activity fails checkState with the given message before
     * anything is rebuilt.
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
