/*
 * Gives a ToolbarContainerFragment a context wrapped in a HiltContextWrapper and fills its
 * notifier and watchdog from the app component on attach. It keeps its own wrapper, its own
 * get-context flag and its own injected6 guard, and uses ensureContainerComponentContext for the
 * wrapper, so its state stays apart from what the superclass holds. Each onAttach overload calls
 * the superclass first, then ensureContainerComponentContext, then inject. getContext hands out
 * the wrapper once it exists.
 */
package de.fenrorel.lounge.ui.base;

import base.ToolbarContainerFragmentComponent;
import app.ui.base.BaseHiltFragment;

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

public abstract class Hilt_ToolbarContainerFragment extends ToolbarBaseFragment {
  public HiltContextWrapper componentContext4;
  public boolean disableGetContextFix2;
  public boolean injected6 = false;

  public Hilt_ToolbarContainerFragment() {
    super();
  }

  @Override
  public void inject() {
    // The injected6 flag limits this to one run per instance; later attaches leave the first
    // notifier and watchdog in place.
    if (!injected6) {
      injected6 = true;
      // The component is cast twice, first to ToolbarContainerFragmentComponent and then to
      // FragmentComponentImpl, to get at appComponent.
      ToolbarContainerFragmentComponent component = (ToolbarContainerFragmentComponent) createComponent();
      BaseHiltFragment fragment = (ToolbarContainerFragment) this;
      AppComponent appComponent = ((FragmentComponentImpl) component).appComponent;
      z_2 measurement = appComponent.measurement;
      fragment.notifier = new BannerHelper(13);
      fragment.watchdog = (Watchdog) appComponent.watchdogProvider.get();
    }
  }

  public final void ensureContainerComponentContext() {
    // Built on first use only. The flag is read from that same parent context and not updated
    // afterwards.
    if (componentContext4 == null) {
      Context parentContext = super.getContext();
      this.componentContext4 = new HiltContextWrapper(parentContext, this);

      disableGetContextFix2 = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the flag unset, a missing parent context gives null here instead of a wrapper over
    // null.
    if (super.getContext() == null && !disableGetContextFix2) {
      return null;
    }
    ensureContainerComponentContext();
    return componentContext4;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContainerComponentContext();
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
    // Allows the first attach, then requires each later attach to use the same activity as the
    // wrapper.
    ComposeUtils.checkState(componentContext4 == null
                || ComponentManager.getActivity(componentContext4) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureContainerComponentContext();
    inject();
  }
}
