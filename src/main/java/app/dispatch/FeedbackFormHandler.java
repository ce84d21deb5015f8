/*
 * A two-argument suspend lambda that takes a ClosingFormData as its first argument. create copies
 * that argument into formData on a new instance bound to the given continuation, and invoke runs
 * that instance's body at once, returning Unit. The body casts formData to ClosingFormData:
 * another type throws ClassCastException, and null throws NullPointerException when formType is
 * read. It ends by passing internal and a value read from it to LorroviaInternal.a, and it never
 * suspends.
 */
package app.dispatch;

import app.feedback.ClosingFormData;
import com.lorrovia.sdk.ubform.LorroviaInternal;
import com.lorrovia.sdk.ubform.sdk.form.FormType;
import coroutines2.SuspendLambda;
import coroutine.context.Continuation;
import functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FeedbackFormHandler extends SuspendLambda implements Function2 {
  /* synthetic */ public Object formData;
  /**
   * Carried from one instance to the next by create, and handed to LorroviaInternal.a as its first
   * argument at the end of the body.
   */
  public final /* synthetic */ LorroviaInternal internal;

  public FeedbackFormHandler(final LorroviaInternal internal, final Continuation continuation) {
    this.internal = internal;
    super(2, continuation);
  }

  @Override
  public final Continuation create(final Object formData, final Continuation continuation) {
    final FeedbackFormHandler feedbackFormHandler = new FeedbackFormHandler(this.internal, continuation);
    feedbackFormHandler.formData = formData;
    return feedbackFormHandler;
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    // Going through create instead of the constructor is what copies the first argument into
    // formData; if the constructor were called directly, formData would stay null.
    final FeedbackFormHandler handler = (FeedbackFormHandler)this.create(o, (Continuation)o2);
    final Unit instance = Unit.INSTANCE;
    handler.invokeSuspend(instance);
    return instance;
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    com.bumptech.glide.c_2.E(o);
    final ClosingFormData closingFormData = (ClosingFormData)this.formData;
    if (closingFormData.formType == FormType.PASSIVE_FEEDBACK) {
    }
    LorroviaInternal.a(this.internal, this.internal.b().c);
    return Unit.INSTANCE;
  }
}
