/*
 * Holds the suspended state of CacheManager.getOrFetch: its saved loader, policy and key, the last
 * result and a label. When resumed it records the result, sets label's sign bit and re-enters
 * getOrFetch with itself.
 */
package app.cache;

import coroutines2.ContinuationBase;

import function.Function1;

import coroutine.context.Continuation;

public final class KeyContinuation extends ContinuationBase {

    public final CacheManager manager;

    public Object result;

    public int label;

    public Function1 loader;

    public CachingPolicy policy;

    public String key;

    public KeyContinuation(CacheManager cacheManager, Continuation continuation) {
        super(continuation);
        this.manager = cacheManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.manager.getOrFetch(null, null, null, this);
    }
}
