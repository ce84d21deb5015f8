/*
 * Carries CacheMap.load across a suspension. invokeSuspend stores the resumed value, sets label's
 * top bit and re-enters load with a null first argument.
 */
package ui.layout2;

import app.cache.CacheMap;

// Continuation state for CacheMap.load.
public final class LayoutContinuation extends Mi.c_2 {
  public Object result;
  public int label;
  public final CacheMap owner;

  public LayoutContinuation(CacheMap cache, Mi.c_2 completion) {
    super(completion);
    this.owner = cache;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.load(null, this);
  }
}
