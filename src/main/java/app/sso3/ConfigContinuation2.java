/*
 * Carries ContinuationLambda.execute across a suspension. invokeSuspend stores the resumed value,
 * sets label's top bit, then calls execute again with a null first argument and this object.
 */
package app.sso3;

import app.coroutines.lambda.ContinuationLambda;

// Continuation state for ContinuationLambda.execute.
public final class ConfigContinuation2 extends Mi.c_2 {
  public Object result;
  public int label;
  public final ContinuationLambda owner;

  public ConfigContinuation2(ContinuationLambda lambda, Ki.d_2 completion) {
    super(completion);
    this.owner = lambda;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.execute(null, this);
  }
}
