package de.fenrorel.lounge.authentication.ui.tnc;

import contexts.ContextUtils;

import app.config.ConfigHolder;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.di3.AppComponent;
import appdi.FragmentSubcomponent;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;

import de.fenrorel.lounge.authentication.ui.AbstractAuthFragment;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;

import app.feedback3.BannerHelper;

import tncdi.SolreLiaComponent;

/**
 * Wires the social terms onboarding fragment. It has the same context wrapper handling and
 * one-time injection as the SSO onboarding fragment.
 */
abstract class Hilt_SolreLiaOnboardingFragment extends AbstractAuthFragment {
  public Hilt_SolreLiaOnboardingFragment() {
    super();
  }

  public HiltContextWrapper componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    // Super first, so the wrapper below wraps the context just attached rather than null.
    super.onAttach(context);
    initComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  public final void initComponentManager() {
    if (componentManager == null) {
      // Creates the wrapper once. The flag is read from the same context and is also fixed after
      // this point.
      componentManager = new HiltContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Stays null before attach unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Snapshot of any wrapper from a prior attach. A different activity behind it fails the state
    // check.
    HiltContextWrapper wrapper = componentManager;
    ComposeUtils.checkState(
        wrapper == null || ComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentManager();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set ahead of createComponent, so the second onAttach overload, or any later call, skips
      // injection.
      injected = true;
      SolreLiaComponent component = (SolreLiaComponent) createComponent();
      SolreLiaOnboardingFragment fragment = (SolreLiaOnboardingFragment) this;
      // Only notificationPermissionDelegate and tncPrivacyTextProvider are resolved from the
      // fragment subcomponent. The rest come from appComponent.
      FragmentSubcomponent fragmentComponent = (FragmentSubcomponent) component;
      AppComponent appComponent = fragmentComponent.appComponent;
      z_2 measurementHelper = appComponent.measurementHelper;
      fragment.notifier = new BannerHelper(13);
      fragment.watchdog = (Watchdog) appComponent.watchdogProvider.get();
      // Resolved without keeping the value.
      appComponent.authDependency();
      fragment.appNavigator = appComponent.appNavigator();
      fragment.tokenStorage = appComponent.tokenStorage();
      fragment.notificationPermissionDelegate = fragmentComponent.notificationPermissionDelegate();
      ConfigHolder configHolder = (ConfigHolder) appComponent.configHolderProvider.get();
      fragment.darkModeManager = appComponent.darkModeManager();
      fragment.tncPrivacyTextProvider = fragmentComponent.tncPrivacyTextProvider();
    }
  }
}
