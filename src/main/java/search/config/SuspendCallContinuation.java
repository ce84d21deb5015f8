/*
 * Continuation for a suspending isEnabled call: on resumption it stores the result, flags label
 * and calls isEnabled again with itself.
 */
package search.config;

import coroutines2.ContinuationBase;

public final class SuspendCallContinuation extends ContinuationBase {
  public int label;
  public Object result;
  public final SearchFeatureGate gate;
  
  public SuspendCallContinuation(final SearchFeatureGate gate, final ContinuationBase continuation) {
    super(continuation);
    this.gate = gate;
  }
  
  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // Sets only the sign bit of label, keeping its lower bits.
    this.label |= Integer.MIN_VALUE;
    return this.gate.isEnabled(this);
  }
}
