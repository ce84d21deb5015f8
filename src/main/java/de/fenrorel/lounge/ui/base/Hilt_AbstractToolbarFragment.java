/*
 * Injects the toolbar helper and sign-on profile into an AbstractToolbarFragment on attach.
 * onAttach wraps the host context once in componentContext and then calls inject, which reads both
 * values from the activity component's singleton component. Unlike the final versions in the other
 * fragment bases, these methods can be overridden.
 */
package de.fenrorel.lounge.ui.base;

import toolbar.ToolbarHelper;

import fragments.AbstractToolbarFragmentInjector;
import fragments.BaseFragment;

import componentcontext.ComponentContextWrapper;
import hilt.ComponentManager;
import contexts.ContextUtils;
import precondition.StateChecks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.fenrorel.lounge.tracing.SignOnProfile;

import appcomponent.ActivityCImpl;
import appcomponent.SingletonComponentImpl;

public abstract class Hilt_AbstractToolbarFragment extends BaseFragment {
  public ComponentContextWrapper componentContext;

  public boolean contextFixNeeded;

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Null is returned only before a wrapper exists and while the base context is null;
    // afterwards, with contextFixNeeded set, the stored wrapper is returned even if the base
    // context goes null.
    if (super.getContext() == null && !contextFixNeeded) {
      return null;
    }

    ensureComponentContext();
    return componentContext;
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ComponentContextWrapper(context, this);
      contextFixNeeded = ContextUtils.needsContextFix(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper contextWrapper = componentContext;
    // An earlier wrapper must resolve to this activity, or checkState throws.
    StateChecks.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // Dependencies are injected only once per fragment instance.
      injected = true;
      // component() must be an ActivityCImpl to reach singletonComponent. Because the flag is set
      // first, a ClassCastException here leaves the fragment uninjected, and later calls do not
      // retry.
      AbstractToolbarFragmentInjector injector = (AbstractToolbarFragmentInjector) component();
      BaseFragment fragment = (AbstractToolbarFragment) this;
      SingletonComponentImpl singletonComponent = ((ActivityCImpl) injector).singletonComponent;
      fragment.toolbarHelper = ToolbarHelper.of(singletonComponent.toolbarHelperProvider);
      fragment.signOnProfile = (SignOnProfile) singletonComponent.signOnProfileProvider.get();
    }
  }
}
