/*
 * Sends each ViewModel request to one of two factories. The choice depends on whether the class is
 * a key of creatorMap.
 */
package app.viewmodel;

import app.common2.SharedHelper;
import app.host.ComponentHost;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

/**
 * Creates the classes found in creatorMap with injectedDelegate and hands all other classes to delegate.
 */
public final class ViewModelFactoryRouter implements ViewModelProvider.Factory {
    public static final ComponentHost defaultCapacity;

    static {
        // The ComponentHost is created once, when the class initialises, and is shared.
        defaultCapacity = new ComponentHost(12);
    }

    public final Map creatorMap;
    public final ViewModelProvider.Factory delegate;
    public final ViewModelFactory injectedDelegate;

    public ViewModelFactoryRouter(Map creatorMap, ViewModelProvider.Factory delegate, SharedHelper container) {
        this.creatorMap = creatorMap;
        this.delegate = delegate;
        // The injected factory is built here from the container and is not passed in.
        this.injectedDelegate = new ViewModelFactory(0, container);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Classes in creatorMap can be built only through the overload that takes CreationExtras,
        // so this overload throws for them. Any other class goes to delegate.
        if (creatorMap.containsKey(modelClass)) {
            throw new UnsupportedOperationException(
                "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error."
            );
        } else {
            return delegate.create(modelClass);
        }
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras creationExtras) {
        // The lookup uses the Class object as the key. A class not in the map is handed to
        // delegate along with the same extras.
        return creatorMap.containsKey(modelClass)
            ? injectedDelegate.create(modelClass, creationExtras)
            : delegate.create(modelClass, creationExtras);
    }
}
