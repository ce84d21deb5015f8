/*
 * Resumes ContinuationLambda.sendIfNotBlank: invokeSuspend saves the incoming value in result,
 * marks label and re-enters that method with this frame.
 */
package app.dispatch;

import app.coroutines.lambda.ContinuationLambda;
import coroutines2.ContinuationBase;
import coroutine.context.Continuation;

public final class OwnerContinuation extends ContinuationBase {
  /* synthetic */ public Object result;
  public int label;
  public final /* synthetic */ ContinuationLambda owner;

  public OwnerContinuation(final ContinuationLambda continuationLambda, final Continuation continuation) {
    this.owner = continuationLambda;
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // Only the top bit is added, so a label of 1 becomes -2147483647 and its low bits still hold
    // 1.
    this.label |= Integer.MIN_VALUE;
    return this.owner.sendIfNotBlank(null, this);
  }
}
