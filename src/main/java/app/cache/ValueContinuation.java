/*
 * Holds the suspended state of CacheManager.fetchAndCache: its saved mutex, policy, Serializable
 * key and value, plus the last result and a label. On resumption it records the result, sets
 * label's sign bit and re-enters fetchAndCache with itself.
 */
package app.cache;

import coroutines2.ContinuationBase;

import kotlinx.coroutines.sync.Mutex;

import java.io.Serializable;

public final class ValueContinuation extends ContinuationBase {

    public final CacheManager manager;

    public Object result;

    public int label;

    public Mutex mutex;

    public CachingPolicy policy;

    public Serializable key;

    public Object value;

    public ValueContinuation(CacheManager cacheManager, ContinuationBase continuationBase) {
        super(continuationBase);
        this.manager = cacheManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchAndCache(null, null, null, this);
    }
}
