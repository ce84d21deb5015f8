/*
 * Continuation record for the owner's createStickyRetailEventBlocks call. It keeps result, label
 * and a tab field, and on resume calls that method with null and itself.
 */
package app.solnomex.miravio;

import coroutines2.ContinuationBase;
import loyalty.catalog.domain.CategoryTab2;

public final class TabStateContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public CategoryTab2 input;
   public final StickyRetailEventBlockProvider owner;

   public TabStateContinuation(StickyRetailEventBlockProvider owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Flags a resumed call for the owner's state machine.
      this.label |= Integer.MIN_VALUE;
      return this.owner.createStickyRetailEventBlocks(null, this);
   }
}
