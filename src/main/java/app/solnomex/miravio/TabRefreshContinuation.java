/*
 * Continuation record for the owner's load call. It keeps result, label and a public tab field,
 * and on resume calls load with a null String and itself.
 */
package app.solnomex.miravio;

import coroutines2.ContinuationBase;
import loyalty.catalog.domain.CategoryTab2;

public final class TabRefreshContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public CategoryTab2 input;
   public final OpenCampaignsLoader owner;

   public TabRefreshContinuation(OpenCampaignsLoader owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Flags a resumed call for the owner's state machine.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load((String)null, this);
   }
}
