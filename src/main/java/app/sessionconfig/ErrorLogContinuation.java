/*
 * A two-argument suspend lambda that logs a failed remote config fetch. invoke uses create to
 * build a fresh instance holding the message, runs its body immediately and returns Unit. The body
 * writes the message to the Android error log under the SessionConfigFetcher tag.
 */
package app.sessionconfig;

import android.util.Log;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ErrorLogContinuation extends Mi.i_2 implements Ti.e_2 {
  public Object message;

  public ErrorLogContinuation(int arity, Ki.d_2 completion) {
    super(arity, completion);
  }

  @Override
  public final Object invoke(Object message, Object completion) {
    ErrorLogContinuation continuation = (ErrorLogContinuation)this.create((String) message, (Ki.d_2)completion);
    Unit unit = Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Ki.d_2 create(Object message, Ki.d_2 completion) {
    // The arity of 2 matches the message and completion arguments that invoke passes through.
    ErrorLogContinuation continuation = new ErrorLogContinuation(2, completion);
    continuation.message = message;
    return continuation;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    com.bumptech.glide.c_2.E(result);
    String message = (String)this.message;
    Log.e("SessionConfigFetcher", ("Error failing to fetch the remote configs: " + message));
    return Unit.INSTANCE;
  }
}
