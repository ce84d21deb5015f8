/*
 * Resumes MappingCollector.emit: invokeSuspend stores the value, marks label and calls emit with a
 * null value and this frame.
 */
package app.dispatch;

import coroutines2.ContinuationBase;
import coroutine.context.Continuation;

public final class JobContinuation extends ContinuationBase {
  /* synthetic */ public Object result;
  public int label;
  public final /* synthetic */ MappingCollector owner;

  public JobContinuation(final MappingCollector mappingCollector, final Continuation continuation) {
    this.owner = mappingCollector;
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(final Object x) {
    this.result = x;
    // Setting the sign bit leaves the step number intact: label 3 becomes -2147483645.
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
