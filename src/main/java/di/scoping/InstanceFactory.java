package di.scoping;

import lazy.Lazy;

/**
 * A {@link provider.Provider} implementation that always returns the same instance.
 */
public final class InstanceFactory implements ScopedProvider, Lazy {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return instance;
    }

    /** Returns a factory that always returns {@code instance} when requested. */
    public static InstanceFactory of(Object instance) {
        // Only of() rejects null; the constructor stores whatever it is given, and get() then
        // returns it.
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceFactory(instance);
    }
}
