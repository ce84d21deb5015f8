/*
 * Holds a fragment's view binding through BindingDelegate and drops it from lifecycle callbacks.
 * The constructor gives BindingDelegate a fragment-backed view provider, the binder and the
 * destroy callback, then passes a ViewLifecycleOwnerLink to a() on the fragment's own lifecycle.
 * That link hands a ViewLifecycleOwnerObserver, built around this delegate, to h() and e() of the
 * fragment's view-lifecycle-owner LiveData from two of its callbacks. Callback b on the delegate
 * sends any held binding to onDestroyed and then nulls it under the shared lock.
 */
package de.fenrorel.lounge.ui.binding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import bindings.Binding;

import functional.UnaryFunction;

final class FragmentViewBindingDelegate<T extends Binding> extends BindingDelegate implements DefaultLifecycleObserver {

    public FragmentViewBindingDelegate(Fragment fragment, UnaryFunction viewBinder,
                                       UnaryFunction onDestroyed) {
        super(new FragmentViewProvider(fragment), viewBinder, onDestroyed);

        fragment.getLifecycle().a(new ViewLifecycleOwnerLink(this, fragment));
    }

    @Override
    public final void a(LifecycleOwner owner) {
    }

    // Releases the current binding.
    @Override
    public final void b(LifecycleOwner owner) {
        synchronized (lock) {
            // The binding is copied to a local so that onDestroyed receives exactly the value that
            // passed the null check.
            Binding current = binding;
            if (current != null) {
                onDestroyed.invoke(current);
            }
            // This runs even when the binding was already null, so the field is left null after
            // every call.
            binding = null;
        }
    }

    @Override
    public final void c(LifecycleOwner owner) {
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

    /**
     * Bridges the fragment's lifecycle to its view-lifecycle-owner LiveData on behalf of one
     * delegate.
     */
    static final class ViewLifecycleOwnerLink implements DefaultLifecycleObserver {
        public final Fragment fragment;

        /**
         * This is created once, so the same instance goes to both the h() and the e() calls.
         */
        public final ViewLifecycleOwnerObserver observer;

        public ViewLifecycleOwnerLink(FragmentViewBindingDelegate delegate, Fragment fragment) {
            this.fragment = fragment;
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
}
