/*
 * Keeps the state of a suspended MappingCollector.emit call: result holds the value it resumes
 * with, and invokeSuspend calls emit again with this object as its continuation.
 */
package app.cart;

import app.dispatch.MappingCollector;

import coroutine.context.CoroutineContinuation;
import coroutines2.ContinuationBase;

public final class LoadFirstPageContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public LoadFirstPageContinuation(MappingCollector mappingCollector, CoroutineContinuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // This object stores no value to emit, so resumption passes null in its place.
        return this.collector.emit(null, this);
    }
}
