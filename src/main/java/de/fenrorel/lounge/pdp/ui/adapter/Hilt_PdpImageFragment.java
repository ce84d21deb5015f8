/*
 * Base for PdpImageFragment that sets its injected fields and supplies a wrapping Context. Both
 * onAttach overloads lazily build one HiltContextWrapper around the host context, then call
 * inject(). inject() reaches the singleton component through the generated injector and sets
 * notifier and watchdog. getContext() returns that wrapper, and onGetLayoutInflater() clones the
 * inflater onto a new wrapper, so views built here see the wrapped context.
 */
package de.fenrorel.lounge.pdp.ui.adapter;

import contexts.ContextUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.ui.base.BaseHiltFragment;
import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.feedback3.BannerHelper;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;


import pdpinjection.PdpImageFragment_GeneratedInjector;

public abstract class Hilt_PdpImageFragment extends BaseHiltFragment {

  public HiltContextWrapper componentManager;
  public boolean disableGetContextFix;
  public boolean injected = false;

  @Override
  public final void inject() {
    // Because the flag is set first, a later onAttach from either overload skips injection.
    if (!injected) {
      injected = true;
      PdpImageFragment_GeneratedInjector injector = (PdpImageFragment_GeneratedInjector) generatedComponent();
      BaseHiltFragment fragment = (PdpImageFragment) this;
      AppComponent2 singletonComponent = ((AppComponent) injector).singletonComponent;
      z_2 measurement = (z_2) singletonComponent.measurement;
      fragment.notifier = new BannerHelper(13);
      fragment.watchdog = singletonComponent.watchdogProvider.get();
    }
  }

  public final void initializeComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = new HiltContextWrapper(context, this);
      disableGetContextFix = ContextUtils.isHiltDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context this returns null unless the Hilt-disabled flag was set to true; in
    // that case the wrapper from the first attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper contextWrapper = componentManager;
    // This check runs before the wrapper is built, so on a first attach the null wrapper passes; a
    // later attach to a different activity fails it.
    ComposeUtils.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentManager();
    inject();
  }
}
