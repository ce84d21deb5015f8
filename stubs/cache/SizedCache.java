// Stand-in for an obfuscated library class: a cache that keeps at most a given number of entries,
// dropping the least recently used. androidx.collection's LruCache does the work.
package cache;

import androidx.collection.LruCache;

public class SizedCache extends LruCache<Object, Object> {
    public SizedCache(int maxSize) {
        super(maxSize);
    }
}
