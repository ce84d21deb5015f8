/*
 * Base class that gives ConsentTrampolineFragment a HiltContextWrapper around its host context. It
 * fills the fragment's notifier and watchdog fields once, when the fragment is attached. Both
 * onAttach overloads build the wrapper lazily and then call inject, and the injected flag turns
 * the later call into a no-op. getContext and onGetLayoutInflater return wrapped contexts instead
 * of the raw host context.
 */
package de.fenrorel.lounge.authentication.ui.consent;

import contexts.ContextUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.ui.base.BaseHiltFragment;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;



import app.feedback3.BannerHelper;

import app.consent3.ConsentListener;

public abstract class Hilt_ConsentTrampolineFragment extends BaseHiltFragment {
  public Hilt_ConsentTrampolineFragment() {
    super();
  }

  public HiltContextWrapper componentManager;

  /**
   * Captured only when the wrapper is first built. When true, getContext returns that existing
   * wrapper even after the host context has become null.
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
    // Passes on the first attach, when no wrapper exists yet, and on a re-attach to the same
    // activity. A retained fragment re-attached to another activity would keep a wrapper bound to
    // the old one, so the check rejects that case.
    ComposeUtils.checkState(
        wrapper == null || ComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentManager();
    inject();
  }

  @Override
  public final void inject() {
    // Checked and set before the component is built, so injection happens at most once per
    // instance even though onAttach(Context) and onAttach(Activity) both call it.
    if (!injected) {
      injected = true;
      ConsentListener component = (ConsentListener) createComponent();
      BaseHiltFragment fragment = (ConsentTrampolineFragment) this;
      AppComponent2 appComponent = ((AppComponent) component).appComponent;
      Object measurementHelper = appComponent.measurement;
      fragment.notifier = new BannerHelper(13);
      fragment.watchdog = appComponent.watchdogProvider.get();
    }
  }
}
