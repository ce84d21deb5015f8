// Stand-in for an obfuscated library class: Dagger's DoubleCheck, which makes a provider's value
// lazy and computes it once.
package S9;

import javax.inject.Provider;

public final class b_2<T> implements a_2<T> {
    private static final Object UNINITIALIZED = new Object();

    private Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private b_2(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    /** A lazy view of provider: its value is taken on the first get() and kept. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> a_2<T> a(Provider provider) {
        return new b_2<T>((Provider<T>) provider);
    }
}
