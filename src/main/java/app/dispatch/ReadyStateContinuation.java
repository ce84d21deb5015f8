/*
 * Resumes CatalogAppBarState.awaitState: invokeSuspend keeps the resumption value, marks label and
 * calls awaitState again with this frame.
 */
package app.dispatch;

import coroutines2.ContinuationBase;
import coroutine.context.Continuation;

public final class ReadyStateContinuation extends ContinuationBase {
  /* synthetic */ public Object result;
  public int label;
  public final /* synthetic */ CatalogAppBarState owner;

  public ReadyStateContinuation(final CatalogAppBarState catalogAppBarState, final Continuation continuation) {
    this.owner = catalogAppBarState;
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(final Object x) {
    this.result = x;
    // Sign bit only: label 1 reads as -2147483647 afterwards.
    this.label |= Integer.MIN_VALUE;
    return this.owner.awaitState(null, this);
  }
}
