package app.sizepicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.catalogtracking.CatalogTrackerFactory;
import app.consent2.EventDispatcher;
import app.di3.AppComponent;
import app.di3.EvaluationFactory;
import app.di3.AppComponent2;
import app.di3.ScreenFactory;
import app.helpers.DataHolder;
import app.itemonboarding.OnboardingAlerts;
import app.multi.MultiTypeHolder;
import app.recent.ArticleTrackingMapper;
import app.ui.base.BaseBottomSheetDialogFragment;
import component.ComponentProvider;
import contexts.ContextUtils;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;

/**
 * Only SizeSelectionFragment may extend this, because injectIfNeeded casts this to it and throws
 * ClassCastException for any other subclass.
 */
public abstract class InjectableFragment extends BaseBottomSheetDialogFragment
    implements ComponentProvider {

  public HiltContextWrapper componentContext;
  public boolean contextInjected;
  public boolean injected;

  public volatile ComponentManager generatedComponentManager;
  public final Object componentLock = new Object();

  public InjectableFragment() {
    injected = false;
  }

  /**
   * Wraps the fragment's base context once it is available.
   */
  public final void ensureComponentManager() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new HiltContextWrapper(context, this);
      contextInjected = ContextUtils.needsContextFix(super.getContext());
    }
  }

  /**
   * Injects the fields of {@link SizeSelectionFragment} from the fragment component, once.
   */
  public final void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so the second onAttach overload does not inject again.
      injected = true;
      // The object from createComponent() must be both SizePickerListener and AppComponent, or these
      // casts throw.
      SizePickerListener traceFragment = (SizePickerListener) createComponent();
      SizeSelectionFragment baseFragment = (SizeSelectionFragment) this;
      AppComponent appComponent = (AppComponent) traceFragment;
      AppComponent2 rootComponent = appComponent.singletonComponent;
      baseFragment.priceTextFormatter = rootComponent.createPriceTextFormatter();
      baseFragment.catalogTrackerFactory = new CatalogTrackerFactory((EvaluationFactory) appComponent.evaluationFactoryProvider.get());
      baseFragment.deviceConfigProvider = rootComponent.authManager();
      // The fragment keeps no tracking binding holder and no product presenter (the older
      // generation's MultiTypeHolder / OnboardingAlerts fields), so neither is built.
    }
  }

  @Override
  public final Object createComponent() {
    // Double-checked locking. The field is volatile so that a thread reading it outside the lock
    // sees a fully built object.
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new ComponentManager(this);
        }
      }
    }
    return generatedComponentManager.createComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null when there is no base context and contextInjected is false. Otherwise it builds
    // the wrapper on demand.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.bumptech.glide.c_2.t(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone get the new HiltContextWrapper as their context instead of the inflater's
    // original one.
    return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment would be attached to a different activity than its wrapped context.
    HiltContextWrapper componentContext = this.componentContext;
    // This check runs before ensureComponentManager, so a first attach, with no wrapper yet,
    // always passes.
    dagger.hilt.internal.Preconditions.checkState(
        componentContext == null || ComponentManager.unwrap(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectIfNeeded();
  }
}
