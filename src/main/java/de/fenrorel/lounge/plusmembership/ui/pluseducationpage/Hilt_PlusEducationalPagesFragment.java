package de.fenrorel.lounge.plusmembership.ui.pluseducationpage;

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

import pluseducationinjection.PlusEducationalPagesFragmentInjector;

import s9.f_2;
import s9.j;

import schedulers.DefaultSchedulers;

public abstract class Hilt_PlusEducationalPagesFragment extends ToolbarBaseFragment {
  public boolean injected = false;

  @Override
  public final void inject() {
    // The flag makes injection run once, even though both onAttach overloads call inject().
    if (!injected) {
      injected = true;
      PlusEducationalPagesFragmentInjector injector = (PlusEducationalPagesFragmentInjector) generatedComponent();
      PlusEducationalPagesFragment plusEducationalPagesFragment = (PlusEducationalPagesFragment) this;
      SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
      a_2 applicationContextModule = singletonComponent.applicationContextModule;
      // A new DefaultSchedulers is built per fragment. The watchdog comes from the singleton
      // component's provider.
      plusEducationalPagesFragment.schedulers = new DefaultSchedulers(15);
      plusEducationalPagesFragment.watchdog = (Watchdog) singletonComponent.watchdogProvider.get();
      plusEducationalPagesFragment.plusTracker = singletonComponent.plusTracker();
      plusEducationalPagesFragment.imageLoader = singletonComponent.imageLoader();
    }
  }

  public j componentContext;

  public boolean disableGetContextFix;

  /**
   * The body runs only once. disableGetContextFix is captured from the context present at that
   * first call.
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
    // After detach, super.getContext() is null again, so the existing componentContext is returned
    // only when the fix is disabled.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is set before
    // initializeComponentContext reads it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call wraps the inflater anew; cloneInContext leaves the base inflater unchanged.
    return layoutInflater.cloneInContext(new j(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    j contextWrapper = componentContext;
    // The condition holds on first attach, while componentContext is still null, or when f_2.c of
    // the existing componentContext is this activity.
    o5.a_2.h(
        contextWrapper == null || f_2.c(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
