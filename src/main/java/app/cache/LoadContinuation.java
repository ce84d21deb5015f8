/*
 * Holds the suspended state of CacheManager.load: a saved Mutex, the last result and a label. On
 * resumption it stores the result, sets label's sign bit while keeping its lower bits, then calls
 * load again with itself.
 */
package app.cache;

import coroutines2.ContinuationBase;

import kotlinx.coroutines.sync.Mutex;

public final class LoadContinuation extends ContinuationBase {

    public final CacheManager manager;

    public Object result;

    public int label;

    public Mutex mutex;

    public LoadContinuation(CacheManager cacheManager, ContinuationBase continuationBase) {
        super(continuationBase);
        this.manager = cacheManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.manager.load(this);
    }
}
