/*
 * Attaches the membership fragment to its dependency graph. On attach it wraps the base context in
 * a HiltContextWrapper, once, and then inject sets PlusMembershipFragment's fields a single time.
 * The wrapper is returned from getContext and used to clone the layout inflater, so views see the
 * component context. The injected flag and the null check on componentContext let both attach
 * callbacks run without re-wrapping or re-injecting. A repeat attach is checked against the
 * activity the wrapper holds.
 */
package de.fenrorel.lounge.plusmembership.ui.plusmembershippage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.feedback3.BannerHelper;
import app.helpers.AppRepository;
import app.helpers.DataHolder;

import com.google.firebase.messaging.t_2;

import contexts.ContextUtils;

import de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl;
import de.fenrorel.lounge.ui.base.ToolbarBaseFragment;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import lounge.compose.util.ComposeUtils;

import navigation.PlusNavigator;

import plusmembershipinjection.PlusMembershipFragmentInjector;

public abstract class Hilt_PlusMembershipFragment extends ToolbarBaseFragment {
  /**
   * Makes inject a one-shot. Both onAttach overrides call it, and only the first call sets the
   * fields.
   */
  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // The generated component is cast to the injector type and then to AppComponent for
      // singletonComponent. Any other component type throws ClassCastException.
      PlusMembershipFragmentInjector injector = (PlusMembershipFragmentInjector) generatedComponent();
      PlusMembershipFragment plusMembershipFragment = (PlusMembershipFragment) this;
      AppComponent2 singletonComponent = ((AppComponent) injector).singletonComponent;
      // The watchdog is fetched from the singleton component, and the price and date formatters are the
      // app's; the other values are created for this fragment.
      plusMembershipFragment.notifier = new BannerHelper(13);
      plusMembershipFragment.watchdog = singletonComponent.watchdogProvider.get();
      plusMembershipFragment.navigator = new PlusNavigator();
      plusMembershipFragment.imageLoader = singletonComponent.createPlusStatusProvider();
      // The appSettings value is cast to ISO8601DateParserImpl, and watchdogProvider is asked a
      // second time here. The fragment field and DataHolder each receive the result of their own
      // get call.
      plusMembershipFragment.dateFormatter = new DataHolder((ISO8601DateParserImpl) singletonComponent.appSettings.get(), singletonComponent.watchdogProvider.get());
      plusMembershipFragment.priceFormatter = singletonComponent.createAppRepository();
      // A fresh t_2 for each fragment, built without any graph value.
      plusMembershipFragment.sessionTracker = new t_2();
    }
  }

  /**
   * Null until the first createComponentManager call, then reused for the rest of the fragment's
   * life.
   */
  public HiltContextWrapper componentContext;

  /**
   * Stays false until the wrapper is first created. getContext reads it to decide whether a
   * missing base context still yields the wrapper.
   */
  public boolean disableGetContextFix;

  /**
   * Idempotent: the null check means only the first call builds the wrapper and records the flag.
   */
  public final void createComponentManager() {
    if (componentContext == null) {
      componentContext = new HiltContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtils.isValidContext(super.getContext());
    }
  }

  // Before attachment there is no context, unless the get-context fix is disabled.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // With the flag true and the base context gone, this returns the wrapper built at the first
    // attach instead of null.
    createComponentManager();
    return componentContext;
  }

  @Override
  public final void onAttach(Context context) {
    // The base onAttach must run before createComponentManager, which reads
    // super.getContext().
    super.onAttach(context);
    createComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a new wrapper on each call, so views inflated for this fragment
    // resolve through it.
    return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper contextWrapper = componentContext;
    // The condition passes on the first attach, while componentContext is null, or when the
    // wrapper unwraps to this activity.
    ComposeUtils.checkState(
        contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // After the check passes these calls are no-ops on a repeat attach, since both guards are
    // already set.
    createComponentManager();
    inject();
  }
}
