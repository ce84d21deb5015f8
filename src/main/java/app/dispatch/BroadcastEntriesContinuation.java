/*
 * Resumes Lorrovia's broadcastEntries: invokeSuspend keeps the value it receives, marks label and
 * calls broadcastEntries again, passing this frame as the continuation.
 */
package app.dispatch;

import com.lorrovia.sdk.ubform.Lorrovia;
import coroutines2.ContinuationBase;
import coroutine.context.Continuation;

/**
 * Frame for broadcastEntries. lorrovia and value are kept here across the suspension.
 */
public final class BroadcastEntriesContinuation extends ContinuationBase {
  public Lorrovia lorrovia;

  public String value;

  /* synthetic */ public Object result;
  public int label;
  public final /* synthetic */ Lorrovia owner;

  public BroadcastEntriesContinuation(final Lorrovia lorrovia, final Continuation continuation) {
    this.owner = lorrovia;
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(final Object y) {
    this.result = y;
    // Only the sign bit changes, so label 0 becomes Integer.MIN_VALUE itself and the low bits stay
    // as they were.
    this.label |= Integer.MIN_VALUE;
    return this.owner.broadcastEntries$ubform_sdkRelease(null, this);
  }
}
