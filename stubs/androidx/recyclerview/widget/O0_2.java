// Stand-in for an obfuscated library class that no registry serves: a least-recently-used cache of
// a fixed size, with the short names its callers use. androidx.collection's LruCache does the work.
package androidx.recyclerview.widget;

import androidx.collection.LruCache;

public class O0_2 extends LruCache<Object, Object> {

    public O0_2(int maxSize) {
        super(maxSize);
    }

    /** The value under key, or null. */
    public final Object g(Object key) {
        return get(key);
    }

    /** Stores value under key and gives the value it replaced, or null. */
    public final Object k(Object key, Object value) {
        return put(key, value);
    }

    /** Removes key and gives its value, or null. */
    public final Object l(Object key) {
        return remove(key);
    }

    /** Evicts the eldest entries until at most maxSize stay; -1 evicts them all. */
    public final void n(int maxSize) {
        trimToSize(maxSize);
    }
}
