/*
 * Gives the order overview fragment its collaborators and wraps its context for the component.
 * Both attach callbacks create the HiltContextWrapper and then call inject. inject fills the
 * fragment's fields from the singleton and activity components, then builds an
 * OrderOverviewPresenter on top of OrderSources, which combines the order data source, a
 * dispatcher provider and an OrderOverviewMapper. getContext and onGetLayoutInflater return
 * wrapped contexts, and the injected46 flag limits injection to a single run per instance.
 */
package de.fenrorel.lounge.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.common2.SharedHelper;
import app.consent2.EventDispatcher;
import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.feedback3.BannerHelper;
import app.order.status.OrderStatusFormatter;
import app.account.OrderOverviewPresenter;
import app.coroutines3.LocaleProvider;
import app.featureconfig.FeatureConfigService;
import app.helpers.AppComponentHolder;
import app.helpers.DataHolder;
import app.order.OrderDeliveryFormatter;
import app.order.OrderOverviewMapper;
import app.order2.OrderSources;
import app.resources2.ResourceText;
import com.google.android.gms.measurement.internal.E_2;
import de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl;
import dispatchers.DispatcherProvider;
import nordero.OrderLabelFormatter;

import lounge.compose.util.ComposeUtils;

import orderfilter.OrderFilterView;
import share.ShareHelper;

import contexts.ContextUtils;

import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import presentation.OrderOverviewFragment_GeneratedInjector;

/**
 * Abstract base for OrderOverviewFragment. inject casts this to that subclass, so no other
 * subclass can be injected.
 */
public abstract class Hilt_OrderOverviewFragment extends ToolbarBaseFragment {

    /**
     * The wrapped context that getContext returns. It is built once by ensureContextWrapper around
     * the base context.
     */
    public HiltContextWrapper componentContext16;
    /**
     * Read by getContext. When true, the wrapper is still returned after the base context has
     * become null.
     */
    public boolean disableGetContextFix20;

    /**
     * Stays true after the first inject, so later attach calls skip the whole graph.
     */
    public boolean injected46;

    public Hilt_OrderOverviewFragment() {
        this.injected46 = false;
    }


    // Builds the fragment's dependencies from the component, only once.
    @Override
    public final void inject() {
        if (!injected46) {
            injected46 = true;
            OrderOverviewFragment_GeneratedInjector injector =
                    (OrderOverviewFragment_GeneratedInjector) generatedComponent();
            OrderOverviewFragment fragment = (OrderOverviewFragment) this;
            AppComponent fragmentComponent = (AppComponent) injector;
            AppComponent2 singleton = fragmentComponent.singletonComponent;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = singleton.watchdogProvider.get();
            // The order screens' tracker: the tracking bus (SharedHelper kind 3), as the order
            // view model's.
            fragment.tracker = new SharedHelper((Object) null, (EventDispatcher) singleton.eventDispatcherProvider.get());
            fragment.orderInfoProvider = new OrderStatusFormatter(singleton.resourceProvider.get());
            fragment.featureConfigService = singleton.featureFlags();
            // Both the overview mapper and the presenter below read configService from this
            // fragment field. It must therefore be assigned before they are built; otherwise null
            // would be passed to them.
            fragment.configService = singleton.networkProvider.get();
            fragment.orderFilterView = new OrderFilterView(singleton.resourceProvider.get());
            fragment.shareHelper = new ShareHelper();
            fragment.webViewNavigator = singleton.createWebLinkRouter();
            // The presenter: OrderOverviewPresenter's second constructor over the order sources (the
            // data source, the dispatchers and the overview mapper, built as ViewModelComponent2's
            // orderItemConverter) and the top seller holder (the empty overview's carousel).
            ResourceText resources = singleton.resourceProvider.get();
            FeatureConfigService featureService = singleton.featureFlags();
            LocaleProvider localeProvider = singleton.createLinksFactory();
            DataHolder dateFormatter = new DataHolder((ISO8601DateParserImpl) singleton.appSettings.get(), singleton.watchdog.get());
            // labelFormatter is shared by the overview mapper and the presenter, so both format
            // labels with the same object.
            OrderLabelFormatter labelFormatter = new OrderLabelFormatter(featureService, resources);
            // dateFormatter and localeProvider are each passed to the mapper, the delivery
            // formatter and the AppComponentHolder, so the three share one instance of each.
            OrderSources sources = new OrderSources(fragmentComponent.orderDataSource(), new DispatcherProvider(),
                    new OrderOverviewMapper(fragment.configService, dateFormatter, localeProvider, singleton.createImageUrlResolver(), resources,
                            new OrderDeliveryFormatter(dateFormatter, localeProvider, resources, featureService,
                                    new AppComponentHolder(resources, dateFormatter, localeProvider)),
                            labelFormatter));
            // The same OrderSources object fills both of the presenter's first two parameters.
            OrderOverviewPresenter presenter = new OrderOverviewPresenter(sources, sources, singleton.createTopSellerFacade(),
                    labelFormatter, null, fragment.configService);
            presenter.rxUtilProvider = new E_2(false);
            presenter.appNavigator = singleton.createAppNavigator();
            // The presenter reuses the local resources object that the mapper and the formatters
            // received, rather than fetching the resource provider again.
            presenter.resourceProvider = resources;
            presenter.errorMessageMapper = singleton.createReturnPolicy();
            presenter.trackingBus = (EventDispatcher) singleton.eventDispatcherProvider.get();
            presenter.watchdog = singleton.watchdogProvider.get();
            presenter.preconditions = fragmentComponent.activityComponent.trackerProvider.get();
            presenter.dispatchers = new DispatcherProvider();
            fragment.presenter = presenter;
            // Not filled: navigator and errorHandler (nothing reads them; nothing in the graph builds
            // them). The injections of an older OrderOverviewFragment wait in
            // Hilt_OrderOverviewFragmentPending.
        }
    }

    /**
     * Runs at most once per instance. It wraps super.getContext(), so it is only useful after the
     * base attach has supplied a context.
     */
    public final void ensureContextWrapper() {
        if (componentContext16 == null) {
            componentContext16 = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix20 = ContextUtils.isHiltContext(super.getContext());
        }
    }


    @Override
    public final Context getContext() {
        // Before attach, or after the base context is cleared, this returns null unless the flag
        // is set, even when a wrapper was created earlier.
        if (super.getContext() == null && !disableGetContextFix20) {
            return null;
        }
        ensureContextWrapper();
        return componentContext16;
    }


    /**
     * super.onAttach runs first so the wrapper can capture a non-null base context before inject
     * builds the graph.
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
        // A fresh HiltContextWrapper is made for each inflater request, so inflated views see the
        // component context; it is kept separate from componentContext16.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    /**
     * A second attach with a different activity fails the checkState call when a wrapper already
     * exists. Otherwise the flow matches the context overload.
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
