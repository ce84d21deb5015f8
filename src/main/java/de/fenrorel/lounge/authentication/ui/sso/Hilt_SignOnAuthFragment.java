/*
 * Base class for SignOnAuthFragment. On attach it wraps the host context in a HiltContextWrapper.
 * Once per instance, it builds a component and copies services from it into the fragment's fields.
 * Both onAttach overloads share that path, and the injected flag makes the later call do nothing.
 * getContext and onGetLayoutInflater hand out wrapped contexts rather than the host context.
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

public abstract class Hilt_SignOnAuthFragment extends AbstractAuthFragment {
  public Hilt_SignOnAuthFragment() {
    super();
  }

  public HiltContextWrapper componentManager;

  /**
   * Set from the host context together with the wrapper and not updated afterwards, so the value
   * read on the first attach holds for the fragment's lifetime.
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
    // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be this
    // same one, because initComponentManager keeps the wrapper built for the earlier activity
    // rather than rebuilding it.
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
      injected = true;
      SsoHandler component = (SsoHandler) createComponent();
      SignOnAuthFragment fragment = (SignOnAuthFragment) this;
      // The created component is used in two ways. Its own notificationPermissionDelegate method
      // supplies that field. Its appComponent field supplies the watchdog, navigators, token
      // storage and config provider.
      AppComponent fragmentComponent = (AppComponent) component;
      AppComponent2 appComponent = fragmentComponent.appComponent;
      z_2 measurementHelper = (z_2) appComponent.measurement;
      fragment.notifier = new BannerHelper(13);
      fragment.watchdog = appComponent.watchdogProvider.get();
      fragment.appNavigator = appComponent.appNavigator();
      fragment.tokenStorage = appComponent.tokenStorage();
      fragment.notificationPermissionDelegate = fragmentComponent.notificationPermissionDelegate();
      ConfigHolder configHolder = (ConfigHolder) appComponent.configHolderProvider.get();
      fragment.deepLinkNavigator = appComponent.createDeepLinkNavigator();
    }
  }
}
