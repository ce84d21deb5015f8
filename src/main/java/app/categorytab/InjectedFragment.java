/*
 * Serves as a shared base for several bottom sheet and dialog fragments, with the final kind field
 * choosing the per-fragment branch in every override. On attach, it wraps the host context in a
 * HiltContextWrapper kept in componentManager, then injects dependencies once, guarded by
 * injectedT. Injection gets the component from createComponent, which lazily builds one
 * ComponentManager under lock. It casts that component to AppComponent and copies its bindings
 * into fields of the concrete subclass. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so later lookups go through the same component.
 */
package app.categorytab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di3.AppComponent;
import app.di3.AppComponent2;
import app.events4.LoyaltyInfoDialogFragment;
import app.events4.LoyaltyInfoDialogFragmentInjector;
import app.feedback3.BannerHelper;
import app.loyalty.ui2.LoyaltyFreeDeliveryBottomSheet;
import app.loyalty.ui2.LoyaltyFreeDeliveryBottomSheetInjector;
import app.dordalix.MinoNiaFitInfoFragment;
import app.dordalix.MinoNiaFitInfoFragmentInjector;
import app.tracking.events.WelneLinTracker;
import app.ui.base.BaseBottomSheetDialogFragment;
import component.ComponentProvider;
import app.dorriria.ErrorDialogFragment;
import errordialog.ErrorDialogFragmentInjector;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import lounge.compose.util.ComposeUtils;
import contexts.ContextUtils;

public abstract class InjectedFragment extends BaseBottomSheetDialogFragment implements ComponentProvider {

    /**
     * Created at most once, by double-checked locking on lock. It is volatile so a thread reading
     * it outside the lock sees a fully published manager rather than a stale null.
     */
    public volatile ComponentManager componentHolder;
    /**
     * Stays null until the first getContext or onAttach call. It is never reset afterwards, so
     * every later call reuses the wrapper built around the first host context.
     */
    public HiltContextWrapper componentManager;
    /**
     * Records whether the raw host context was a Hilt context when the wrapper was built. If it
     * was, getContext keeps returning the wrapper even after the raw context becomes null.
     */
    public boolean injected;
    /**
     * One-shot guard. It is set before any cast or lookup, so repeated attaches inject at most
     * once, and a failed injection is not retried.
     */
    public boolean injectedT;
    /**
     * Private monitor used only to serialize creation of componentHolder.
     */
    public final Object lock;

    /**
     * Sets kind, which decides for the whole lifetime of the instance which subclass casts and
     * which ensureComponent variant run.
     */
    public InjectedFragment(int kind) {
        super();
        this.kind = kind;
        this.lock = new Object();
        this.injectedT = false;
    }

    /**
     * Returns the component, creating the holder on first use with the same double-checked locking
     * as createComponent. Only kind 3 reaches it.
     */
    private Object getComponentHolder() {
        if (this.componentHolder == null) {
            Object lock = this.lock;
            synchronized (lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentManager(this);
                }
            }
        }

        return this.componentHolder.getComponent();
    }


    /**
     * Builds the wrapper only while componentManager is null, so the first caller's context wins.
     * It reads super.getContext rather than the overridden getContext, which itself calls these
     * methods and would otherwise recurse.
     */
    public void ensureComponentDefault() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.injected = ContextUtils.isHiltContext(super.getContext());
        }
    }

    /**
     * Same as ensureComponentDefault; it is the variant used by kind 0.
     */
    public void ensureComponentFifth() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.injected = ContextUtils.isHiltContext(super.getContext());
        }
    }

    /**
     * Same as ensureComponentDefault; it is the variant used by kind 2.
     */
    public void ensureComponentFourth() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.injected = ContextUtils.isHiltContext(super.getContext());
        }
    }

    /**
     * Same as ensureComponentDefault; it is the variant used by kind 3.
     */
    public void ensureComponentSecond() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.injected = ContextUtils.isHiltContext(super.getContext());
        }
    }


    /**
     * Same as ensureComponentDefault; it is the variant used by kind 1.
     */
    public void ensureComponentThird() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new HiltContextWrapper(context, this);
            this.injected = ContextUtils.isHiltContext(super.getContext());
        }
    }

    /**
     * Every kind returns the component of the single lazily created ComponentManager, so repeated
     * calls yield the component of the same manager. The branches differ only in that kind 3 goes
     * through getComponentHolder.
     */
    @Override
    public final Object createComponent() {
        switch (kind) {
            case 0:
                if (componentHolder == null) {
                    Object lock = this.lock;
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new ComponentManager(this);
                        }
                    }
                }

                return componentHolder.getComponent();
            case 1:
                if (componentHolder == null) {
                    Object lock = this.lock;
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new ComponentManager(this);
                        }
                    }
                }

                return componentHolder.getComponent();
            case 2:
                if (componentHolder == null) {
                    Object lock = this.lock;
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new ComponentManager(this);
                        }
                    }
                }

                return componentHolder.getComponent();
            case 3:
                return getComponentHolder();
            default:
                if (componentHolder == null) {
                    Object lock = this.lock;
                    synchronized (lock) {
                        if (componentHolder == null) {
                            componentHolder = new ComponentManager(this);
                        }
                    }
                }

                return componentHolder.getComponent();
        }
    }


    /**
     * Every kind returns the result of passing this fragment and the inherited default factory to
     * the same call, so the branch choice does not change the result.
     */
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (kind) {
            case 0:
                return com.bumptech.glide.c_2.t(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return com.bumptech.glide.c_2.t(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return com.bumptech.glide.c_2.t(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return com.bumptech.glide.c_2.t(this, super.getDefaultViewModelProviderFactory());
            default:
                return com.bumptech.glide.c_2.t(this, super.getDefaultViewModelProviderFactory());
        }
    }



    /**
     * Each branch casts the component to AppComponent, reads its nested component and assigns
     * bindings into fields of the concrete subclass. The kind must match the subclass, or the cast
     * to the fragment type throws ClassCastException. Kind 3 has no case here and would fall to
     * the default branch; onAttach injects kind 3 itself instead of calling this method.
     */
    public void injectIfNeeded() {
        switch (kind) {
            case 0:
                if (!injectedT) {
                    // The flag is set before the work, so a second call returns at once even if
                    // this one throws partway through.
                    injectedT = true;

                    // Bindings entry point
                    CategoryTabErrorBottomSheetFragmentInjector injector = (CategoryTabErrorBottomSheetFragmentInjector) createComponent();
                    CategoryTabErrorBottomSheetFragment fragment = (CategoryTabErrorBottomSheetFragment) this;
                    AppComponent appComponent = (AppComponent) injector;
                    AppComponent2 appComponent2 = appComponent.component;
                    fragment.microTrackingRegistry = appComponent2.createFirebaseMessagingHelper();
                    fragment.linkRouter = appComponent2.createTabCategoryProvider();
                    // The tracker is built directly with the provider's current device id, not
                    // obtained from the component.
                    fragment.tracker = new WelneLinTracker(appComponent2.deviceIdProvider.get(), 1);
                }
                return;
            case 1:

                if (!injectedT) {
                    injectedT = true;

                    // Bindings entry point
                    LoyaltyFreeDeliveryBottomSheetInjector injector = (LoyaltyFreeDeliveryBottomSheetInjector) createComponent();
                    LoyaltyFreeDeliveryBottomSheet fragment = (LoyaltyFreeDeliveryBottomSheet) this;
                    fragment.screenTracker = ((AppComponent) injector).component.createLoggingMonitor();
                    // Unlike screenTracker, this factory is constructed directly here rather than
                    // taken from the component.
                    fragment.viewModelFactory = new BannerHelper(13);
                }
                return;
            case 2:

                if (!injectedT) {
                    injectedT = true;

                    // Bindings entry point
                    LoyaltyInfoDialogFragmentInjector injector;
                    injector = (LoyaltyInfoDialogFragmentInjector) createComponent();
                    LoyaltyInfoDialogFragment fragment = (LoyaltyInfoDialogFragment) this;
                    AppComponent appComponent = (AppComponent) injector;
                    AppComponent2 appComponent2 = appComponent.component;
                    fragment.dialogHelper = appComponent2.createLoggingMonitor();
                    // The dialog has no messaging field (it reads none), so no messaging helper is set.
                }

                return;
            default:
                if (!injectedT) {
                    injectedT = true;

                    // Bindings entry point
                    ErrorDialogFragmentInjector injector;
                    injector = (ErrorDialogFragmentInjector) this.createComponent();
                    ErrorDialogFragment fragment = (ErrorDialogFragment) this;
                    AppComponent appComponent = (AppComponent) injector;
                    AppComponent2 appComponent2 = appComponent.component;
                    // The default branch serves ErrorDialogFragment: navigator and linkService
                    // both come from the nested AppComponent2.
                    fragment.navigator = appComponent2.createDeepLinkNavigator();
                    fragment.linkService = appComponent2.createTabCategoryProvider();
                }

                return;
        }
    }

    // Selects which generated fragment this base class serves.
    public final int kind;

    /**
     * Returns null only when there is no raw host context and no Hilt context was seen. Otherwise
     * it lazily builds the wrapper and returns it in place of the raw context. For example, after
     * detach the raw context is null: if injected is false the result is null; if it is true the
     * old wrapper is still returned.
     */
    @Override
    public final Context getContext() {
        switch (kind) {
            case 0:
                if (super.getContext() == null && !this.injected) {
                    return null;
                }
                this.ensureComponentFifth();
                return this.componentManager;
            case 1:
                if (super.getContext() == null && !this.injected) {
                    return null;
                }
                this.ensureComponentThird();
                return this.componentManager;
            case 2:
                if (super.getContext() == null && !this.injected) {
                    return null;
                }
                this.ensureComponentFourth();
                return this.componentManager;
            case 3:
                if (super.getContext() == null && !this.injected) {
                    return null;
                }
                this.ensureComponentSecond();
                return this.componentManager;
            default:
                if (super.getContext() == null && !this.injected) {
                    return null;
                }
                this.ensureComponentDefault();
                return this.componentManager;
        }
    }

    /**
     * Order matters in every branch. super.onAttach runs first so super.getContext is available
     * when the wrapper is built, and injection runs last because it needs the component. This
     * overload does no check that the context is the same on re-attach.
     */
    @Override
    public final void onAttach(Context context) {
        switch (kind) {
            case 0:
                super.onAttach(context);
                this.ensureComponentFifth();
                injectIfNeeded();
            return;
            case 1:
                super.onAttach(context);
                this.ensureComponentThird();
                injectIfNeeded();
            return;
            case 2:
                super.onAttach(context);
                this.ensureComponentFourth();
                injectIfNeeded();
            return;
            case 3:
                super.onAttach(context);
                this.ensureComponentSecond();

                // Kind 3 only sets the guard and casts the component and this to its own types. No
                // fields are assigned, but a mismatched component or subclass still throws here.
                if (!injectedT) {
                    injectedT = true;

                    // Bindings entry point
                    MinoNiaFitInfoFragmentInjector injector;
                    injector = (MinoNiaFitInfoFragmentInjector) createComponent();
                    MinoNiaFitInfoFragment fragment = (MinoNiaFitInfoFragment) this;
                }

                return;
            default:
                super.onAttach(context);
                this.ensureComponentDefault();
                injectIfNeeded();
            return;
        }
    }

    /**
     * Clones the inflater around a new wrapper built from the inflater itself, on every call.
     * Views inflated through it then see the Hilt-aware context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        switch (kind) {
            case 0:
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
            case 1:
                LayoutInflater inflater2 = super.onGetLayoutInflater(savedInstanceState);
                return inflater2.cloneInContext(new HiltContextWrapper(inflater2, this));
            case 2:
                LayoutInflater inflater3 = super.onGetLayoutInflater(savedInstanceState);
                return inflater3.cloneInContext(new HiltContextWrapper(inflater3, this));
            case 3:
                LayoutInflater inflater4 = super.onGetLayoutInflater(savedInstanceState);
                return inflater4.cloneInContext(new HiltContextWrapper(inflater4, this));
            default:
                LayoutInflater inflater5 = super.onGetLayoutInflater(savedInstanceState);
                return inflater5.cloneInContext(new HiltContextWrapper(inflater5, this));
        }
    }


    /**
     * Follows the same steps as onAttach(Context), plus a check first. checkState is given false
     * when a wrapper already exists and belongs to a different activity. Because componentManager
     * is never cleared, re-attaching to a new activity reaches that case.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch (kind) {
            case 0:
                super.onAttach(activity);
                // Builds the condition from the existing wrapper. A first attach, with
                // componentManager still null, always passes true.
                ComposeUtils.checkState(this.componentManager == null || ComponentManager.getActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureComponentFifth();
                injectIfNeeded();
            return;
            case 1:
                super.onAttach(activity);
                ComposeUtils.checkState(this.componentManager == null || ComponentManager.getActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureComponentThird();
                injectIfNeeded();
            return;
            case 2:
                super.onAttach(activity);
                ComposeUtils.checkState(this.componentManager == null || ComponentManager.getActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureComponentFourth();
                injectIfNeeded();
            return;
            case 3:
                super.onAttach(activity);
                ComposeUtils.checkState(this.componentManager == null || ComponentManager.getActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureComponentSecond();

                if (!injectedT) {
                    injectedT = true;

                    // Bindings entry point
                    MinoNiaFitInfoFragmentInjector injector;
                    injector = (MinoNiaFitInfoFragmentInjector) createComponent();
                    MinoNiaFitInfoFragment fragment = (MinoNiaFitInfoFragment) this;
                }

                return;
            default:
                super.onAttach(activity);
                ComposeUtils.checkState(this.componentManager == null || ComponentManager.getActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureComponentDefault();
                injectIfNeeded();
            return;
        }
    }
}
