/*
 * Continuation frame for the suspending LifecycleUiInitializer.initLifecycleUi. It holds an
 * iterator and the last result across suspension. On resume it stores the result, sets the sign
 * bit of state and calls initLifecycleUi again with itself.
 */
package app.lounge.tracking;

import java.util.Iterator;

import coroutines2.ContinuationBase;

public final class FirstPassContinuation extends ContinuationBase {
   public Iterator iterator;
   public Object result;
   public int state;
   public final LifecycleUiInitializer owner;

   public FirstPassContinuation(LifecycleUiInitializer owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return LifecycleUiInitializer.initLifecycleUi(this.owner, this);
   }
}
