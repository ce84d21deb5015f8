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

import lounge.compose.util.ComposeUtils;

import contexts.ContextUtils;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import presentation.OrderOverviewFragment_GeneratedInjector;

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
            AppComponent fragmentComponent = (AppComponent) injector;
            AppComponent2 singleton = fragmentComponent.singletonComponent;
            fragment.notifier = new BannerHelper(13);
            fragment.watchdog = (Watchdog) singleton.watchdogProvider.get();
            // The order screens' tracker: the tracking bus (SharedHelper kind 3), as the order
            // view model's.
            fragment.tracker = new SharedHelper((Object) null, (EventDispatcher) singleton.eventDispatcherProvider.get());
            fragment.orderInfoProvider = new OrderStatusFormatter(singleton.resourceProvider.get());
            fragment.featureConfigService = singleton.featureFlags();
            fragment.configService = singleton.networkProvider.get();
            // Not filled yet: the presenter (OrderOverviewPresenter over OrderSources, whose
            // OrderOverviewMapper, and over the MultiTypeHolder navigator, has no builder in the
            // graph), navigator, errorHandler, orderFilterView and shareHelper (their types are
            // declared nowhere). The injections of an older OrderOverviewFragment wait in
            // Hilt_OrderOverviewFragmentPending.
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
