package app.catalog2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di3.AppComponent;
import app.di3.EvaluationFactory;

import app.ui.base.BaseEmbeddableDialogFragment;

import parsing.JsonParser;

public abstract class BaseHiltFragment extends BaseEmbeddableDialogFragment implements R9.b_2 {

    public volatile P9.f_2 component;
    public final Object lock = new Object();
    public boolean disableGetContext;
    public boolean injected = false;
    public P9.j componentManager;

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new P9.j(super.getContext(), this);
            disableGetContext = G4.l_2.N(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            SortDialogFragmentInjector injector = (SortDialogFragmentInjector) f();
            SortDialogFragment2 fragment = (SortDialogFragment2) this;
            AppComponent appComponent = (AppComponent) injector;
            fragment.evaluationFactory = (EvaluationFactory) appComponent.evaluationFactoryProvider.get();
            fragment.jsonParser = new JsonParser(17);
            fragment.presenter = appComponent.presenter();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final androidx.lifecycle.r0_2 getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.c_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object f() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new P9.f_2(this);
                }
            }
        }
        return component.f();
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
        return inflater.cloneInContext(new P9.j(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Z6.b_2.A(componentManager == null || P9.f_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }
}
