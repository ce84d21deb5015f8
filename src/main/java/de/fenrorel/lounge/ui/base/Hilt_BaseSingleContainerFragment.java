/*
 * Gives a BaseSingleContainerFragment a context wrapped in a HiltContextWrapper and, once
 * attached, fills its notifier and watchdog fields from the app component. Both onAttach overloads
 * call the parent first, then ensureComponentContext, then inject, so the wrapper exists before
 * injection. getContext answers with that wrapper. Layout inflaters are cloned over a fresh
 * wrapper of their own.
 */
package de.fenrorel.lounge.ui.base;

import app.ui.base.BaseHiltFragment;

import contexts.ContextUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import app.feedback3.BannerHelper;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;


public abstract class Hilt_BaseSingleContainerFragment extends BaseHiltFragment {
  public HiltContextWrapper componentContext2;
  public boolean disableGetContextFix;
  public boolean injected2 = false;

  public Hilt_BaseSingleContainerFragment() {
    super();
  }

  @Override
  public void inject() {
    // After the first call sets the flag, every later call does nothing, so a repeated attach
    // keeps the first BannerHelper and watchdog.
    if (!injected2) {
      injected2 = true;
      AppComponent component = (AppComponent) createComponent();
      BaseHiltFragment fragment = (BaseSingleContainerFragment) this;
      AppComponent2 appComponent = component.appComponent;
      z_2 measurement = (z_2) appComponent.measurement;
      fragment.notifier = new BannerHelper(13);
      fragment.watchdog = appComponent.watchdogProvider.get();
    }
  }

  public final void ensureComponentContext() {
    // Built only once. The get-context flag is read from that same first parent context and is
    // never refreshed.
    if (componentContext2 == null) {
      Context parentContext = super.getContext();
      this.componentContext2 = new HiltContextWrapper(parentContext, this);

      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach the flag is still false, so this returns null while the parent has no context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext2;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseInflater.cloneInContext(
        new HiltContextWrapper(baseInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a later attach to an activity other than the one the existing wrapper belongs to. A
    // first attach passes because the wrapper is still null.
    ComposeUtils.checkState(componentContext2 == null
                || ComponentManager.getActivity(componentContext2) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
