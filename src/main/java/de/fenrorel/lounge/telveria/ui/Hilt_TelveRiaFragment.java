package de.fenrorel.lounge.telveria.ui;

import contexts.ContextUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;

import component.FragmentComponentImpl;
import component.SingletonComponentImpl;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import de.fenrorel.lounge.ui.base.BaseSingleContainerFragment;

import di.scoping.InstanceFactory;

import injector.CountryChooserFragmentInjector;

/**
 * Base of TelveRiaFragment that wraps the attached context and injects fields on the first
 * attach.
 */
public abstract class Hilt_TelveRiaFragment extends BaseSingleContainerFragment {
  public HiltContextWrapper contextWrapper;

  /**
   * Set from ContextUtils.isHiltContext when the wrapper is first created; getContext uses it to decide whether to
   * return null.
   */
  public boolean contextReady;

  public boolean injected = false;

  /**
   * Returns null only when there is no super context and contextReady is false; otherwise it
   * returns the wrapper.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  /**
   * The wrapper is created once and kept, which is why onAttach(Activity) requires any later
   * activity to be the same one.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new HiltContextWrapper(super.getContext(), this);
      contextReady = ContextUtils.isHiltContext(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone of the inflater, bound to a new HiltContextWrapper built from it, instead of the inflater
    // itself.
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // an existing context wrapper must belong to the activity the fragment is attached to
    HiltContextWrapper wrapper = contextWrapper;
    ComposeUtils.checkState(wrapper == null || ComponentManager.getActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      CountryChooserFragmentInjector injector = (CountryChooserFragmentInjector) generatedComponent();
      // Throws ClassCastException if some subclass other than TelveRiaFragment extends this
      // base.
      TelveRiaFragment fragment = (TelveRiaFragment) this;
      SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
      z_2 contextModule = singletonComponent.contextModule;
      fragment.instanceFactory = new InstanceFactory(13);
      fragment.watchdog = (Watchdog) singletonComponent.watchdogProvider.get();
      fragment.countryProvider = singletonComponent.countryProvider();
      fragment.resourceProvider = singletonComponent.resourceProvider();
    }
  }
}
