package de.fenrorel.lounge.ui.binding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Links the fragment's lifecycle to its view-owner LiveData through one observer.
 */
public final class FragmentViewBindingDelegate$2 implements DefaultLifecycleObserver {
    public final Fragment fragment;

    public final ViewLifecycleOwnerObserver observer;

    public FragmentViewBindingDelegate$2(FragmentViewBindingDelegate delegate, Fragment fragment) {
        this.fragment = fragment;
        // One observer instance is kept so b and c pass the same object to the LiveData.
        this.observer = new ViewLifecycleOwnerObserver(delegate);
    }

    @Override
    public final void a(LifecycleOwner owner) {
    }

    @Override
    public final void b(LifecycleOwner owner) {
        fragment.getViewLifecycleOwnerLiveData().h(observer);
    }

    @Override
    public final void c(LifecycleOwner owner) {
        // Pairs with b and must use that same observer instance.
        fragment.getViewLifecycleOwnerLiveData().e(observer);
    }

    @Override
    public final void e(LifecycleOwner owner) {
    }

    @Override
    public final void f(LifecycleOwner owner) {
    }

    @Override
    public final void g(LifecycleOwner owner) {
    }
}
