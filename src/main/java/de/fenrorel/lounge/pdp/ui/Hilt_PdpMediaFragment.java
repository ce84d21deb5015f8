/*
 * Base class for PdpMediaFragment that wraps the host context for Hilt and injects three fields.
 * Attaching through either onAttach overload calls the superclass first, then builds the context
 * wrapper once and runs inject, which a flag keeps to a single pass. inject casts the generated
 * component to PdpLoyaltyMarker and AppComponent to reach the nested component. It then sets the
 * notifier, watchdog and tracker.
 */
package de.fenrorel.lounge.pdp.ui;

import app.ui.base.BaseHiltFragment;

import dagger.hilt.internal.Preconditions;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import app.feedback3.BannerHelper;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import pdp.listeners.PdpLoyaltyMarker;

import contexts.ContextUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;


public abstract class Hilt_PdpMediaFragment extends BaseHiltFragment {
  /**
   * Built when first needed and kept; getContext returns it from then on.
   */
  public HiltContextWrapper componentContext7;

  public boolean disableGetContextFix;

  /**
   * Guards inject, and is set before any field is filled.
   */
  public boolean injected27 = false;

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the base was not found to be a Hilt
    // context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    componentManager();
    return componentContext7;
  }

  // Lazily wraps the fragment's context for the Hilt component.
  public final void componentManager() {
    if (componentContext7 == null) {
      componentContext7 = new HiltContextWrapper(super.getContext(), this);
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
    final HiltContextWrapper context = componentContext7;
    // Passes on the first attach. Afterwards the existing wrapper must unwrap to this activity, or
    // IllegalStateException is thrown.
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
    if (!injected27) {
      injected27 = true;
      PdpLoyaltyMarker _marker = ((PdpLoyaltyMarker) generatedComponent());
      // Throws ClassCastException unless this object is a PdpMediaFragment.
      PdpMediaFragment _uncheckedFragment = (PdpMediaFragment) this;
      AppComponent2 component3 = ((AppComponent) _marker).component;
      z_2 measurementService = (z_2) component3.measurement;
      _uncheckedFragment.notifier = new BannerHelper(13);
      _uncheckedFragment.watchdog = component3.watchdogProvider.get();
      _uncheckedFragment.tracker = component3.createSocialLoginManager();
    }
  }
}
