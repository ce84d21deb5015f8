/*
 * Injects an AboutFragment's dependencies when the fragment attaches. Each onAttach overload first
 * builds a ComponentContextWrapper around the host context, then calls inject, which fills the
 * fragment's fields from the activity component and its singleton component. getContext and
 * onGetLayoutInflater hand out wrapped contexts rather than the raw host context. The wrapper is
 * created once and kept, and the injected2 flag limits injection to one run.
 */
package de.fenrorel.lounge.onboarding.ui;

import weblinks.WebViewLinksProvider;

import eventtracking.EventTracker;

import componentcontext.ComponentContextWrapper;
import hilt.ComponentManager;
import contexts.ContextUtils;
import precondition.StateChecks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.fenrorel.lounge.tracing.SignOnProfile;
import de.fenrorel.lounge.ui.base.AbstractToolbarFragment;

import appcomponent.ActivityCImpl;
import appcomponent.SingletonComponentImpl;

import aboutinjection.AboutFragmentInjector;

import toolbar.ToolbarHelper;

import appdomain.AppDomainStorage;

public abstract class Hilt_AboutFragment extends AbstractToolbarFragment {
  public ComponentContextWrapper componentContext2;

  public boolean contextFixNeeded2;

  public boolean injected2 = false;

  @Override
  public final Context getContext() {
    // Returns null only while no wrapper exists yet and the base context is null. Once a wrapper
    // was built with contextFixNeeded2 true, the same wrapper keeps being returned even after the
    // base context becomes null.
    if (super.getContext() == null && !contextFixNeeded2) {
      return null;
    }

    ensureComponentContext2();
    return componentContext2;
  }

  public final void ensureComponentContext2() {
    if (componentContext2 == null) {
      Context context = super.getContext();
      componentContext2 = new ComponentContextWrapper(context, this);
      contextFixNeeded2 = ContextUtils.needsContextFix(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext2();
    // Both onAttach overloads can run for one attach, and each calls inject; injected2 turns the
    // second call into a no-op.
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper contextWrapper = componentContext2;
    // A wrapper left from an earlier attach must point at this same activity, otherwise checkState
    // fails with the message below.
    StateChecks.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext2();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a fresh ComponentContextWrapper around the inflater, so views inflated from
    // the clone get a component-aware context.
    return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
  }

  @Override
  public final void inject() {
    if (!injected2) {
      // Dependencies are injected only once per fragment instance.
      injected2 = true;
      // component() is cast to the injector and then to ActivityCImpl to reach singletonComponent,
      // and this is cast to AboutFragment; a mismatch throws ClassCastException, and because the
      // flag is already set, injection is not retried.
      AboutFragmentInjector injector = (AboutFragmentInjector) component();
      AboutFragment fragment = (AboutFragment) this;
      ActivityCImpl activityComponent = (ActivityCImpl) injector;
      SingletonComponentImpl singletonComponent = activityComponent.singletonComponent;
      fragment.toolbarHelper = ToolbarHelper.of(singletonComponent.toolbarHelperProvider);
      fragment.signOnProfile = (SignOnProfile) singletonComponent.signOnProfileProvider.get();
      fragment.webViewLinksProvider = (WebViewLinksProvider) singletonComponent.webViewLinksProviderProvider.get();
      fragment.aboutPresenter = SingletonComponentImpl.createAboutPresenter(singletonComponent);
      fragment.eventTracker = (EventTracker) singletonComponent.eventTrackerProvider.get();
      fragment.fragmentNavigator = activityComponent.fragmentNavigator();
      fragment.appDomainStorage = (AppDomainStorage) singletonComponent.appDomainStorageProvider.get();
      fragment.linkHandler = singletonComponent.linkHandler();
    }
  }
}
