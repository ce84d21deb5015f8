/*
 * Base for filter fragments that sets up Hilt injection for a SizeFilterFragment. A
 * ComponentManager is created lazily under a lock, the framework context is wrapped once in a
 * HiltContextWrapper that getContext returns, and each inflater is cloned onto its own wrapper.
 * Both onAttach overloads run initContext and then injectFields, whose injected flag limits
 * injection to one run per instance. Injection fills the tracker factory, notifier, device config
 * provider, watchdog and keyboard helper fields.
 */
package app.filters2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import lounge.compose.util.ComposeUtils;
import component.ComponentProvider;
import contexts.ContextUtils;
import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.di3.ExpandedFactory;
import app.feedback3.BannerHelper;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import filter.ui.model.FilterUiModel2;

public abstract class TracedHiltFragment extends FilterCommonFragment implements ComponentProvider {
  public HiltContextWrapper componentContext;
  public boolean contextInitialized;
  public volatile ComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Returns the generated component used to inject the fragment, creating it on first use.
   */
  @Override
  public final Object createComponent() {
    // The unlocked test skips the lock once a manager exists, and the test repeated inside the
    // lock keeps two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.get();
  }

  @Override
  public FilterUiModel2 getFilterUiModel() {
    return getFilterUiModelOrThrow();
  }

  @Override
  public final Context getContext() {
    // We check both the super.getContext() along with contextInitialized prior to calling initContext().
    if (super.getContext() == null && !contextInitialized) {
      // Reached only with no base context and no wrapper marked ready; once contextInitialized is
      // true, the wrapper is returned even after the base context reads null.
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.bumptech.glide.c_2.t(this, super.getDefaultViewModelProviderFactory());
  }


  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFields();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
  }

  public final void initContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new HiltContextWrapper(context, this);
      contextInitialized = ContextUtils.isContextReady(super.getContext());
    }
  }

  public final void injectFields() {
    if (!injected) {
      injected = true;
      TracedGeneratedComponent originalComponent = (TracedGeneratedComponent) createComponent();
      // The cast accepts only a SizeFilterFragment; any other subclass fails with
      // ClassCastException on first attach, after injected is already set.
      SizeFilterFragment originalObject = (SizeFilterFragment) this;
      AppComponent appComponent = (AppComponent) originalComponent;
      originalObject.trackerFactory = (ExpandedFactory) appComponent.lazyOrderCache.get();
      AppComponent2 injectedDependency2 = appComponent.component;
      com.google.android.gms.measurement.internal.z_2 measurementService = (com.google.android.gms.measurement.internal.z_2) injectedDependency2.measurement;
      originalObject.notifier = new BannerHelper(13);
      originalObject.deviceConfigProvider = injectedDependency2.getDeviceConfigProvider();
      originalObject.watchdog = injectedDependency2.watchdog.get();
      originalObject.keyboardUtil = appComponent.createInputMethodManager();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    HiltContextWrapper wrappedContext = componentContext;
    // Fails if an existing wrapper resolves to a different activity than the one now attaching;
    // with no wrapper yet it always passes.
    ComposeUtils.checkState(
            wrappedContext == null || ComponentManager.unwrapActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFields();
  }
}
