/*
 * Base for embeddable dialog fragments that sets up Hilt injection. A ComponentManager is created
 * lazily under a lock, the framework context is wrapped once in a HiltContextWrapper that
 * getContext returns, and each inflater is cloned onto its own wrapper. Both onAttach overloads
 * call initContext and then, guarded by the injected flag, inject only the device config provider
 * into the instance cast to ComposeViewFragment.
 */
package app.filters2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseEmbeddableDialogFragment;
import lounge.compose.util.ComposeUtils;
import component.ComponentProvider;
import contexts.ContextUtils;
import app.di3.AppComponent;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;

public abstract class HiltFragment extends BaseEmbeddableDialogFragment implements ComponentProvider {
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
    // The unlocked test skips locking once the manager exists, while the volatile field and the
    // second test inside the lock keep two threads from building two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.get();
  }

  public final void initContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new HiltContextWrapper(context, this);
      contextInitialized = ContextUtils.isContextReady(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // We check both the super.getContext() along with contextInitialized prior to calling initContext().
    if (super.getContext() == null && !contextInitialized) {
      // Reached only with no base context and no wrapper marked ready, so null is returned rather
      // than a wrapper around a null context.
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
    // The flag is set before the cast, so whichever overload runs second does nothing; a fragment
    // that is not a ComposeViewFragment fails here with ClassCastException.
    if (!injected) {
      injected = true;
      GeneratedComponent generatedComponent = ((GeneratedComponent) createComponent());
      ((ComposeViewFragment)this).deviceConfigProvider = ((AppComponent)generatedComponent).component.getDeviceConfigProvider();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    HiltContextWrapper wrappedContext = componentContext;
    ComposeUtils.checkState(
            wrappedContext == null || ComponentManager.unwrapActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContext();

    if (!injected) {
      injected = true;
      GeneratedComponent generatedComponent = ((GeneratedComponent) createComponent());
      ((ComposeViewFragment)this).deviceConfigProvider = ((AppComponent)generatedComponent).component.getDeviceConfigProvider();
    }
  }
}
