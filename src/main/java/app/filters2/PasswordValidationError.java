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

/**
 * Filter fragment base that injects into CategoriesFilterFragment (its Hilt_ base, on the pattern of
 * HiltComponentFragment). Fields are filled once, by whichever onAttach overload runs first.
 */
public abstract class PasswordValidationError extends FilterCommonFragment
        implements ComponentProvider {
  public HiltContextWrapper componentContext;
  public boolean contextInitialized;
  public volatile ComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public FilterUiModel2 getFilterUiModel() {
    return getFilterUiModelOrThrow();
  }

  /**
   * Returns the generated component used to inject the fragment, creating it on first use.
   */
  @Override
  public final Object createComponent() {
    // Double-checked creation. The volatile field plus the lock yield exactly one manager.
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
      // Built once. contextInitialized notes whether the host context was ready at this moment.
      componentContext = new HiltContextWrapper(context, this);
      contextInitialized = ContextUtils.isContextReady(super.getContext());
    }
  }

  /**
   * Returns null only when there is no host context and none was ready at first wrap. Otherwise it
   * returns the wrapper.
   */
  @Override
  public final Context getContext() {
    // We check both the super.getContext() along with contextInitialized prior to calling initContext().
    if (super.getContext() == null && !contextInitialized) {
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapper, so inflated views resolve through the component.
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  // Injects the dependencies on the first call only.
  public final void injectFields() {
    if (!injected) {
      injected = true;
      AppComponent appComponent = (AppComponent) createComponent();
      // Throws ClassCastException unless this instance is a CategoriesFilterFragment.
      CategoriesFilterFragment originalObject = (CategoriesFilterFragment) this;
      originalObject.trackerFactory = (ExpandedFactory) appComponent.lazyOrderCache.get();
      AppComponent2 injectedDependency2 = appComponent.component;
      originalObject.notifier = new BannerHelper(13);
      originalObject.deviceConfigProvider = injectedDependency2.getDeviceConfigProvider();
      originalObject.watchdog = injectedDependency2.watchdog.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    HiltContextWrapper wrappedContext = componentContext;
    // A different activity on a later attach fails the check, since the wrapper keeps the first
    // one.
    ComposeUtils.checkState(
            wrappedContext == null || ComponentManager.unwrapActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFields();
  }
}
