/*
 * Continuation for a suspended emit on a MappingCollector. When resumed it stores the result, sets
 * the top bit of the label and calls emit again with itself.
 */
package app.search;

import app.dispatch.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchServiceContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final MappingCollector collector;

    public SearchServiceContinuation(MappingCollector collector, Continuation continuation) {
        this.collector = collector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The top bit marks this call to emit as a resumption, for example label 2 becomes
        // Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
