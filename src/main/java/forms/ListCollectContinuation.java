/*
 * Continuation for PipelineStep.emit. On resume it stores the result, sets the sign bit of label,
 * and calls emit again with a null value and this continuation.
 */
package forms;

import app.dispatch.PipelineStep;

import coroutines2.ContinuationBase;

import coroutine.context.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class ListCollectContinuation extends ContinuationBase {
    /**
     * stepFlow, collector and items are public mutable slots that emit can fill to keep values
     * across a suspension.
     */
    public PipelineStep stepFlow;
    public FlowCollector collector;
    public List items;
    public Object result;
    public int label;
    public final PipelineStep owner;

    public ListCollectContinuation(PipelineStep owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
