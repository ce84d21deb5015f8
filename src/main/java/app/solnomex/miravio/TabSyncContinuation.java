/*
 * Continuation record for the owner's buildTopHighlightBanner call. It holds state, result and
 * label, and on resume calls that method with null and itself.
 */
package app.solnomex.miravio;

import app.common.SharedHelper;
import coroutines2.ContinuationBase;

public final class TabSyncContinuation extends ContinuationBase {
   public Object state;
   public Object result;
   public int label;
   public final SharedHelper owner;

   public TabSyncContinuation(SharedHelper owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Flags a resumed call for the owner's state machine.
      this.label |= Integer.MIN_VALUE;
      return this.owner.buildTopHighlightBanner(null, this);
   }
}
