package de.fenrorel.lounge.pdp.crossplatform;

import G4.l_2;

import P9.f_2;
import P9.j;

import journey.CrossPlatformJourneyInjector;
import journey.CrossPlatformJourneyPresenter;

import app.di3.AppComponent;
import analytics.AppSingletonComponent;

import app.featureconfig.FeatureConfigService;
import app.consent2.EventDispatcher;

import Z6.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

import app.feedback3.BannerHelper;

/**
 * Package-private, so only classes in this package can subclass it.
 */
public abstract class Hilt_CrossPlatformJourneyFragment extends ToolbarBaseFragment {
    /**
     * Creates the wrapper context at most once; a non-null componentManager skips all later work,
     * including the disableGetContextFix lookup.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new j(context, this);
            this.disableGetContextFix = l_2.N(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless disableGetContextFix is set; in that case the wrapper
        // is built even without a base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a new wrapper around the parent inflater on each call.
        return onGetLayoutInflater.cloneInContext(new j(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        j contextWrapper = this.componentManager;
        // The condition fails only when a wrapper exists and belongs to an activity other than
        // this one.
        b_2.A(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        // Guards against double injection, because both onAttach overloads call inject.
        if (this.injected) {
            return;
        }
        // The flag is raised first, so an exception below leaves the fields half set and is not
        // retried.
        this.injected = true;
        // Field injection, resolved through the singleton component.
        CrossPlatformJourneyInjector injector = (CrossPlatformJourneyInjector) generatedComponent();
        // Cast requires this to be a CrossPlatformJourneyFragment; any other subclass fails here.
        CrossPlatformJourneyFragment fragment = (CrossPlatformJourneyFragment) this;
        AppSingletonComponent singletonComponent = ((AppComponent) injector).singletonComponent;
        z_2 measurementHelper = singletonComponent.measurementHelper;
        fragment.notifier = new BannerHelper(13);
        fragment.watchdog = (Watchdog) singletonComponent.watchdogProvider.get();
        // A new presenter is built for each injection, and watchdogProvider.get() is called again
        // here, separately from the fragment's watchdog.
        fragment.presenter = new CrossPlatformJourneyPresenter((FeatureConfigService) singletonComponent.featureConfigServiceProvider.get(), singletonComponent.journeyRepository(), (Watchdog) singletonComponent.watchdogProvider.get());
        fragment.eventDispatcher = (EventDispatcher) singletonComponent.eventDispatcherProvider.get();
    }

    public boolean disableGetContextFix;
    public j componentManager;
    public boolean injected = false;

    public Hilt_CrossPlatformJourneyFragment() {
    }
}
