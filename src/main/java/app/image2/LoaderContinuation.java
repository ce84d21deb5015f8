/*
 * Holds the state of a suspended MappingCollector.collect call. invokeSuspend stores the resumed
 * value, sets label's top bit, then re-enters collect with this object and a null first argument.
 */
package app.image2;

import app.dispatch.MappingCollector;

// Continuation state for MappingCollector.collect.
public final class LoaderContinuation extends Mi.c_2 {
  public Object result;
  public int label;
  public final MappingCollector owner;

  public LoaderContinuation(MappingCollector collector, Ki.d_2 completion) {
    super(completion);
    this.owner = collector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.collect(null, this);
  }
}
