/*
 * Base class for SolreLiaOnboardingFragment. Attaching wraps the host context in a
 * HiltContextWrapper and then injects the fragment's services, at most once per instance. The
 * object from createComponent is cast first to SolreLiaListener and then to AppComponent, so it
 * must implement both. getContext and onGetLayoutInflater return wrapped contexts rather than the
 * host context.
 */
package de.fenrorel.lounge.authentication.ui.tnc;

import contexts.ContextUtils;

import app.config.ConfigHolder;

import hilt.ComponentManager;
import hilt.HiltContextWrapper;

import app.di3.AppComponent;
import app.di3.AppComponent2;

import lounge.compose.util.ComposeUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import de.fenrorel.lounge.authentication.ui.AbstractAuthFragment;

import app.feedback3.BannerHelper;

import app.solrelia.SolreLiaListener;

public abstract class Hilt_SolreLiaOnboardingFragment extends AbstractAuthFragment {
  public Hilt_SolreLiaOnboardingFragment() {
    super();
  }

  public HiltContextWrapper componentManager;

  /**
   * Read from the host context only when the wrapper is first created. After that it decides
   * whether getContext may return the wrapper while the host context is null.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  public final void initComponentManager() {
    if (componentManager == null) {
      componentManager = new HiltContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Stays null before attach unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentManager();
    return componentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    HiltContextWrapper wrapper = componentManager;
    // On the first attach there is no wrapper yet. Later attaches must come from the activity the
    // wrapper was built for, because initComponentManager will not rebuild it.
    ComposeUtils.checkState(
        wrapper == null || ComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentManager();
    inject();
  }

  @Override
  public final void inject() {
    // The flag is set before the component is created, so the second call made by the other
    // onAttach overload returns immediately.
    if (!injected) {
      injected = true;
      SolreLiaListener component = (SolreLiaListener) createComponent();
      SolreLiaOnboardingFragment fragment = (SolreLiaOnboardingFragment) this;
      // Only notificationPermissionDelegate is resolved from the fragment subcomponent, and the
      // terms text is built from the fragment's context. The rest come from appComponent.
      AppComponent fragmentComponent = (AppComponent) component;
      AppComponent2 appComponent = fragmentComponent.appComponent;
      fragment.notifier = new BannerHelper(13);
      fragment.watchdog = appComponent.watchdogProvider.get();
      fragment.appNavigator = appComponent.appNavigator();
      fragment.tokenStorage = appComponent.tokenStorage();
      fragment.notificationPermissionDelegate = fragmentComponent.notificationPermissionDelegate();
      ConfigHolder configHolder = (ConfigHolder) appComponent.configHolderProvider.get();
      fragment.darkModeManager = appComponent.createDarkModeManager();
      // Uses getContext, which by now returns the wrapper because onAttach built it before calling
      // inject. The other three arguments are null.
      fragment.tncPrivacyTextProvider = new net.openid.appauth.l_2(getContext(), null, null, null);
    }
  }
}
