/*
 * Wires a fragment into its dependency graph on attach. onAttach wraps the base context in a
 * HiltContextWrapper once, then inject fills PlusEducationalPagesFragment's fields a single time.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so callers and inflated views see
 * the component context. The injected flag and the null check on componentContext make repeat
 * attaches no-ops, and onAttach(Activity) checks that a repeat attach is to the same activity.
 */
package de.fenrorel.lounge.plusmembership.ui.pluseducationpage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.feedback3.BannerHelper;
import app.monitoring.SessionIdGenerator;

import contexts.ContextUtils;

import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import lounge.compose.util.ComposeUtils;

import navigation.PlusNavigator;

import pluseducationinjection.PlusEducationalPagesFragmentInjector;

import session.SessionTracker;

public abstract class Hilt_PlusEducationalPagesFragment extends ToolbarBaseFragment {
  /**
   * Guards inject so the fields are set only once, even though both onAttach overrides call it.
   */
  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // The component is cast to the injector interface and then to AppComponent to reach
      // singletonComponent. A component of any other type throws ClassCastException.
      PlusEducationalPagesFragmentInjector injector = (PlusEducationalPagesFragmentInjector) generatedComponent();
      PlusEducationalPagesFragment plusEducationalPagesFragment = (PlusEducationalPagesFragment) this;
      AppComponent2 singletonComponent = ((AppComponent) injector).singletonComponent;
      // The watchdog and the session come from the singleton component; the other values are
      // created for this fragment.
      plusEducationalPagesFragment.notifier = new BannerHelper(13);
      plusEducationalPagesFragment.watchdog = singletonComponent.watchdogProvider.get();
      plusEducationalPagesFragment.sessionTracker = new SessionTracker((SessionIdGenerator) singletonComponent.sessionIdGenerator.get());
      plusEducationalPagesFragment.navigator = new PlusNavigator();
    }
  }

  /**
   * Created lazily by createComponentManager and kept afterwards; nothing in this class resets it
   * to null.
   */
  public HiltContextWrapper componentContext;

  public boolean disableGetContextFix;

  public final void createComponentManager() {
    if (componentContext == null) {
      componentContext = new HiltContextWrapper(super.getContext(), this);
      // Captured once, from the context present at first creation. Later calls skip it because
      // componentContext is already set.
      disableGetContextFix = ContextUtils.isValidContext(super.getContext());
    }
  }

  // Before attachment there is no context, unless the get-context fix is disabled.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Once the wrapper exists this only returns it. After detach with the flag set, callers get
    // the wrapper made at attach.
    createComponentManager();
    return componentContext;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so that super.getContext() is set when the wrapper is built.
    createComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper tied to this fragment makes views inflated for it
    // resolve through that wrapper.
    return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper contextWrapper = componentContext;
    // On a repeat attach, the existing wrapper must unwrap to the same activity. A fragment
    // reattached to a new activity fails this check with the given message.
    ComposeUtils.checkState(
        contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    createComponentManager();
    inject();
  }
}
