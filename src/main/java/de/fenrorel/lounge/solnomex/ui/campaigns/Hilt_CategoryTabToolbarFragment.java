/*
 * Wires a CategoryTabToolbarFragment to the dependency components on attach. The fragment's
 * context is wrapped once in tabComponentContext, and getContext and the layout inflater then
 * expose wrapped contexts instead of the host context. inject then pulls the toolbar helper,
 * sign-on profile, presenter, navigator, router, theme store and feature service from the activity
 * component's singleton component. tabInjected keeps that from repeating.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns;

import categorytab.CategoryTabRouter;

import toolbar.ToolbarHelper;

import themes.ThemeStore;

import componentcontext.ComponentContextWrapper;
import hilt.ComponentManager;
import contexts.ContextUtils;
import precondition.StateChecks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.fenrorel.lounge.tracing.SignOnProfile;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

import features.FeatureService;

import appcomponent.ActivityCImpl;
import appcomponent.SingletonComponentImpl;

import injectors.CategoryTabToolbarFragmentInjector;

public abstract class Hilt_CategoryTabToolbarFragment extends ToolbarBaseFragment {
  public ComponentContextWrapper tabComponentContext;

  public boolean tabContextFixNeeded;

  public boolean tabInjected = false;

  @Override
  public final Context getContext() {
    // With no wrapper yet and a null base context this yields null. tabContextFixNeeded can only
    // be true after a wrapper exists, so in that case the existing wrapper is returned.
    if (super.getContext() == null && !tabContextFixNeeded) {
      return null;
    }

    ensureTabComponentContext();
    return tabComponentContext;
  }

  public final void ensureTabComponentContext() {
    if (tabComponentContext == null) {
      Context context = super.getContext();
      tabComponentContext = new ComponentContextWrapper(context, this);
      tabContextFixNeeded = ContextUtils.needsContextFix(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureTabComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper contextWrapper = tabComponentContext;
    // Rejects re-attaching to a different activity than the one the existing wrapper was built on.
    StateChecks.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureTabComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a new wrapper per call, not tabComponentContext.
    return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
  }

  @Override
  public final void inject() {
    if (!tabInjected) {
      // Dependencies are injected only once per fragment instance.
      tabInjected = true;
      // Casts rely on the component being an ActivityCImpl and on this object being a
      // CategoryTabToolbarFragment; either mismatch throws ClassCastException after tabInjected is
      // already true.
      CategoryTabToolbarFragmentInjector injector = (CategoryTabToolbarFragmentInjector) component();
      CategoryTabToolbarFragment fragment = (CategoryTabToolbarFragment) this;
      ActivityCImpl activityComponent = (ActivityCImpl) injector;
      SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;
      fragment.toolbarHelper = ToolbarHelper.of(singletonComponent.toolbarHelperProvider);
      fragment.signOnProfile = (SignOnProfile) singletonComponent.signOnProfileProvider.get();
      fragment.tabPresenter = singletonComponent.categoryTabPresenter();
      fragment.navigator = singletonComponent.navigator();
      // The router gets its own navigator() call on the singleton component, separate from the one
      // assigned to fragment.navigator just above.
      fragment.router = new CategoryTabRouter(activityComponent.singletonComponent.navigator());
      fragment.themeStore = (ThemeStore) singletonComponent.themeStoreProvider.get();
      fragment.featureService = (FeatureService) singletonComponent.featureServiceProvider.get();
    }
  }
}
