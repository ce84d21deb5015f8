/*
 * Groups a FilterRepository, a ComponentHolder and a DispatcherProvider, set once in the
 * constructor. Note the field names: store holds the repository, service the holder and logger the
 * dispatcher provider.
 */
package app.filter.coroutine;

import app.compose6.ComponentHolder;

import dispatchers.DispatcherProvider;

public final class ServiceBundle {
    public final FilterRepository store;
    public final ComponentHolder service;
    public final DispatcherProvider logger;

    public ServiceBundle(FilterRepository filterRepository, ComponentHolder componentHolder, DispatcherProvider dispatcherProvider) {
        this.store = filterRepository;
        this.service = componentHolder;
        this.logger = dispatcherProvider;
    }
}
