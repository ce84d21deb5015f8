/*
 * Continuation frame for the suspending LifecycleUiInitializer.initLifecycleUiLoggedIn. It carries
 * an iterator and a result between suspensions. Each resume records the result, sets the sign bit
 * of state and re-enters initLifecycleUiLoggedIn with itself.
 */
package app.lounge.tracking;

import java.util.Iterator;

import coroutines2.ContinuationBase;

public final class SecondPassContinuation extends ContinuationBase {
   public Iterator iterator;
   public Object result;
   public int state;
   public final LifecycleUiInitializer owner;

   public SecondPassContinuation(LifecycleUiInitializer owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return LifecycleUiInitializer.initLifecycleUiLoggedIn(this.owner, this);
   }
}
