/*
 * Base class for PdpVideoFragment that wraps the host context for Hilt and injects two fields.
 * Either onAttach overload lets the superclass attach first, then builds the context wrapper once
 * and calls inject, which a flag limits to one pass. inject reaches the nested app component
 * through the PdpSectionMarker and AppComponent casts, then sets the notifier and watchdog.
 * getContext and onGetLayoutInflater hand out Hilt wrappers instead of the raw context.
 */
package de.fenrorel.lounge.pdp.ui;

import app.ui.base.BaseHiltFragment;

import dagger.hilt.internal.Preconditions;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import app.feedback3.BannerHelper;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import pdp.listeners.PdpSectionMarker;

import contexts.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;


public abstract class Hilt_PdpVideoFragment extends BaseHiltFragment {
  /**
   * Built once by componentManager and returned by getContext from then on.
   */
  public HiltContextWrapper componentContext8;

  public boolean disableGetContextFix;

  public boolean injected28 = false;

  @Override
  public final Context getContext() {
    // With no host context and the flag unset, this returns null before any wrapper is built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    componentManager();
    return componentContext8;
  }

  // Lazily wraps the fragment's context for the Hilt component.
  public final void componentManager() {
    if (componentContext8 == null) {
      componentContext8 = new HiltContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtils.isHiltContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    componentManager();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final HiltContextWrapper context = componentContext8;
    // The first attach passes because no wrapper exists yet; any later one must be for the same
    // activity, or IllegalStateException is thrown.
    Preconditions.checkState(context == null || ComponentManager.unwrapActivity(context) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not "
      + "be retained.");
    componentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(new HiltContextWrapper(result, this));
  }

  // Field injection runs only once per instance.
  @Override
  public final void inject() {
    if (!injected28) {
      injected28 = true;
      PdpSectionMarker _marker = ((PdpSectionMarker) generatedComponent());
      // The cast checks that this is a PdpVideoFragment. The reference is typed as
      // BaseHiltFragment, so only fields that type declares are set through it.
      BaseHiltFragment _uncheckedFragment = (PdpVideoFragment) this;
      AppComponent2 component3 = ((AppComponent) _marker).component;
      z_2 measurementService = (z_2) component3.measurement;
      _uncheckedFragment.notifier = new BannerHelper(13);
      _uncheckedFragment.watchdog = component3.watchdogProvider.get();
    }
  }
}
