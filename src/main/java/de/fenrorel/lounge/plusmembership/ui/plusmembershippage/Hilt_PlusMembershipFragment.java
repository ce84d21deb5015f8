package de.fenrorel.lounge.plusmembership.ui.plusmembershippage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import f9.a_2;

import k4.c_2;

import navigation.HomeNavigator;

import plusmembershipinjection.PlusMembershipFragmentInjector;

import s9.f_2;
import s9.j;

import schedulers.DefaultSchedulers;

public abstract class Hilt_PlusMembershipFragment extends ToolbarBaseFragment {
  public boolean injected = false;

  @Override
  public final void inject() {
    // The guard keeps injection to a single run, since both onAttach overloads reach inject().
    if (!injected) {
      injected = true;
      PlusMembershipFragmentInjector injector = (PlusMembershipFragmentInjector) generatedComponent();
      PlusMembershipFragment plusMembershipFragment = (PlusMembershipFragment) this;
      SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
      a_2 applicationContextModule = singletonComponent.applicationContextModule;
      // The schedulers are created fresh per fragment. The watchdog, presenter and other values
      // are fetched from the singleton component at this point.
      plusMembershipFragment.schedulers = new DefaultSchedulers(15);
      plusMembershipFragment.watchdog = (Watchdog) singletonComponent.watchdogProvider.get();
      plusMembershipFragment.plusTracker = singletonComponent.plusTracker();
      plusMembershipFragment.plusMembershipPresenter = singletonComponent.plusMembershipPresenter();
      plusMembershipFragment.imageLoader = singletonComponent.imageLoader();
      HomeNavigator homeNavigator = (HomeNavigator) singletonComponent.homeNavigatorProvider.get();
      plusMembershipFragment.pathToStageConverter = singletonComponent.pathToStageConverter();
      plusMembershipFragment.dateFormatter = singletonComponent.dateFormatter();
    }
  }

  public j componentContext;

  public boolean disableGetContextFix;

  /**
   * componentContext is built once. disableGetContextFix is read from the same context at that
   * moment and never recomputed.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new j(super.getContext(), this);
      disableGetContextFix = c_2.B(super.getContext());
    }
  }

  // Before attachment there is no context, unless the get-context fix is disabled.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // This is reached after detach only when the fix is disabled; the first wrapper is then
    // reused, not rebuilt.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Context context) {
    // The base onAttach must run before initializeComponentContext, which reads
    // super.getContext().
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call returns a fresh clone bound to a new wrapper, leaving the inflater from the base
    // class untouched.
    return layoutInflater.cloneInContext(new j(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    j contextWrapper = componentContext;
    // The condition passes on the first attach, while componentContext is null, or when f_2.c of
    // it is this activity.
    o5.a_2.h(
        contextWrapper == null || f_2.c(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // When both overloads run, the guards turn the second initialization and injection into
    // no-ops.
    initializeComponentContext();
    inject();
  }
}
