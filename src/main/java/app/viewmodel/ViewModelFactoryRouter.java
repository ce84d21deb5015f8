package app.viewmodel;

import app.common2.SharedHelper;
import app.di.ViewModelClassMap;
import app.host.ComponentHost;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;

/**
 * Creates the classes found in creatorMap with injectedDelegate and hands all other classes to delegate.
 */
public final class ViewModelFactoryRouter implements r0_2 {
    public static final ComponentHost defaultCapacity;

    static {
        defaultCapacity = new ComponentHost(12);
    }

    public final ViewModelClassMap creatorMap;
    public final r0_2 delegate;
    public final ViewModelFactory injectedDelegate;

    public ViewModelFactoryRouter(ViewModelClassMap creatorMap, r0_2 delegate, SharedHelper container) {
        this.creatorMap = creatorMap;
        this.delegate = delegate;
        // Each router builds its own ViewModelFactory from container.
        this.injectedDelegate = new ViewModelFactory(0, container);
    }

    @Override
    public final p0_2 a(Class modelClass) {
        // Classes in creatorMap need creation extras, so this one-argument path refuses them
        // instead of passing them to delegate.
        if (creatorMap.containsKey(modelClass)) {
            throw new UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
            );
        } else {
            return delegate.a(modelClass);
        }
    }

    @Override
    public final p0_2 b(Class modelClass, o2.d_2 creationExtras) {
        // Same key check as the one-argument path: mapped classes go to injectedDelegate with the
        // extras, every other class to delegate.
        return creatorMap.containsKey(modelClass)
            ? injectedDelegate.b(modelClass, creationExtras)
            : delegate.b(modelClass, creationExtras);
    }
}
