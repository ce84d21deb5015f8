/*
 * Resumes Lorrovia's broadcastCloseForm: invokeSuspend stores the resumption value in result,
 * marks label and re-enters that method with this frame in place of its two regular arguments.
 */
package app.dispatch;

import app.feedback.ClosingFormData;
import com.lorrovia.sdk.ubform.Lorrovia;
import coroutines2.ContinuationBase;
import coroutine.context.Continuation;

/**
 * Frame for broadcastCloseForm. lorrovia and closingFormData are kept here across the suspension.
 */
public final class BroadcastCloseFormContinuation extends ContinuationBase {
  public Lorrovia lorrovia;

  public ClosingFormData closingFormData;

  /* synthetic */ public Object result;
  public int label;
  public final /* synthetic */ Lorrovia owner;

  public BroadcastCloseFormContinuation(final Lorrovia lorrovia, final Continuation continuation) {
    this.owner = lorrovia;
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(final Object a) {
    this.result = a;
    // OR-ing Integer.MIN_VALUE sets only the sign bit, so a label of 2 turns into -2147483646 and
    // the step number stays in the low bits.
    this.label |= Integer.MIN_VALUE;
    return this.owner.broadcastCloseForm$ubform_sdkRelease(null, null, this);
  }
}
