package di.scoping;

import lazy.Lazy;
import provider.Provider;

/** Double-checked locking implementation of a {@link Provider}. */
public final class DoubleCheck implements Provider, Lazy {

    /**
     * A dedicated sentinel instead of null, so a delegate that returns null is still cached and
     * never called again.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Volatile so the unlocked first read in get() sees a fully published value.
     */
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider delegate;

    public DoubleCheck(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            // Second check under the lock, so only one caller runs the delegate. The lock is
            // reentrant, so a recursive get() from inside delegate.get() on the same thread
            // re-enters here.
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // 'result' is used as temp variable to see if 'instance' is initialized,
                    // after this 'result' is used as the actual instance
                    result = delegate.get();

                    Object currentInstance = instance;

                    // Checks if the instance was initialized by some reentrant call while
                    // delegate.get() was executing; if that is the case,
                    // it ensures that the same instance is used for all the regular scoped
                    // component instance injections.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }

                    // Published before the delegate is dropped; later calls return from the fast
                    // path and never touch delegate.
                    instance = result;

                    // clears the reference to the delegate for garbage collection;
                    delegate = null;
                }
            }
        }

        return result;
    }

    public static Provider create(ScopedProvider delegate) {
        if ((Object) delegate instanceof DoubleCheck) return delegate;

        return new DoubleCheck(delegate);
    }
}
