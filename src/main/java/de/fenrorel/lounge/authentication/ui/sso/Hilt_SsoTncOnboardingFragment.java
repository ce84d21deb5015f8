/*
 * Base class for SsoTncOnboardingFragment. Attaching wraps the host context in a
 * HiltContextWrapper, then inject fills the fragment's fields exactly once. The injected flag
 * guards this, because both onAttach overloads call inject. getContext and onGetLayoutInflater
 * return wrapped contexts, so code that asks the fragment for a context gets the wrapper, and that
 * includes inject itself.
 */
package de.fenrorel.lounge.authentication.ui.sso;

import contexts.ContextUtils;

import app.config.ConfigHolder;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;

import de.fenrorel.lounge.authentication.ui.AbstractAuthFragment;

import app.feedback3.BannerHelper;

import app.authentication.sso.SsoHandler;

public abstract class Hilt_SsoTncOnboardingFragment extends AbstractAuthFragment {
  public Hilt_SsoTncOnboardingFragment() {
    super();
  }

  public HiltContextWrapper componentManager;

  /**
   * When true, getContext skips the null check and returns the wrapper built on attach. The value
   * is fixed at the moment the wrapper is created.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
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
    HiltContextWrapper wrapper = componentManager;
    // Rejects a second attach to a different activity, because the wrapper is built once and would
    // otherwise keep pointing at the first activity.
    ComposeUtils.checkState(
        wrapper == null || ComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentManager();
    inject();
  }

  @Override
  public final void inject() {
    // The flag is set before anything else, so a repeat call from either onAttach overload returns
    // at once.
    if (!injected) {
      injected = true;
      SsoHandler component = (SsoHandler) createComponent();
      SsoTncOnboardingFragment fragment = (SsoTncOnboardingFragment) this;
      // notificationPermissionDelegate comes from the fragment subcomponent. Every other field
      // comes from appComponent; the terms text is built from the fragment's context.
      AppComponent fragmentComponent = (AppComponent) component;
      AppComponent2 appComponent = fragmentComponent.appComponent;
      fragment.notifier = new BannerHelper(13);
      fragment.watchdog = appComponent.watchdogProvider.get();
      fragment.appNavigator = appComponent.appNavigator();
      fragment.tokenStorage = appComponent.tokenStorage();
      fragment.notificationPermissionDelegate = fragmentComponent.notificationPermissionDelegate();
      // getContext returns the wrapper here, because both onAttach paths set the host context and
      // call initComponentManager before inject. The last three constructor arguments are passed
      // as null.
      fragment.tncPrivacyTextProvider = new net.openid.appauth.l_2(getContext(), null, null, null);
      fragment.darkModeManager = appComponent.createDarkModeManager();
    }
  }
}
