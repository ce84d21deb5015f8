/*
 * Gives a ToolbarBaseFragment a context wrapped in a HiltContextWrapper and, on attach, sets its
 * notifier and watchdog from the app component. The app component is reached by casting the
 * created ToolbarFragmentComponent to FragmentComponentImpl. Each onAttach overload runs the
 * parent's attach, then ensureComponentContext, then inject, so the wrapper is in place first.
 * getContext afterwards answers with the wrapper, and inflaters are cloned over a new wrapper.
 */
package de.fenrorel.lounge.ui.base;

import app.ui.base.BaseHiltFragment;
import base.ToolbarFragmentComponent;

import contexts.ContextUtils;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.di3.AppComponent;
import analytics.FragmentComponentImpl;

import app.feedback3.BannerHelper;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.measurement.internal.z_2;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;

public abstract class Hilt_ToolbarBaseFragment extends BaseHiltFragment {
  public HiltContextWrapper componentContext3;
  public boolean disableGetContextFix;
  public boolean injected5 = false;

  public Hilt_ToolbarBaseFragment() {
    super();
  }

  @Override
  public void inject() {
    // The injected5 flag makes this run at most once per instance, even if both onAttach overloads
    // fire.
    if (!injected5) {
      injected5 = true;
      ToolbarFragmentComponent component = (ToolbarFragmentComponent) createComponent();
      BaseHiltFragment fragment = (ToolbarBaseFragment) this;
      // This cast fails if createComponent returns a component that is not a
      // FragmentComponentImpl.
      AppComponent appComponent = ((FragmentComponentImpl) component).appComponent;
      z_2 measurement = appComponent.measurement;
      fragment.notifier = new BannerHelper(13);
      fragment.watchdog = (Watchdog) appComponent.watchdogProvider.get();
    }
  }

  public final void ensureComponentContext() {
    // Created lazily the first time, and the get-context flag is captured from that same parent
    // context only then.
    if (componentContext3 == null) {
      Context parentContext = super.getContext();
      this.componentContext3 = new HiltContextWrapper(parentContext, this);

      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the parent has no context, unless the captured flag is set; in that case
    // the wrapper is built even over a null parent context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext3;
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
    // Passes on the first attach, when no wrapper exists yet; afterwards the activity must match
    // the one behind the wrapper.
    ComposeUtils.checkState(componentContext3 == null
                || ComponentManager.getActivity(componentContext3) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
