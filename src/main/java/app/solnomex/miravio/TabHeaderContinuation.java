/*
 * Continuation record for the owner's loadCatalog call. It stores the resumed result, sets the
 * label's sign bit and calls loadCatalog again with a null tab and itself.
 */
package app.solnomex.miravio;

import coroutines2.ContinuationBase;
import loyalty.catalog.domain.CategoryTab2;

public final class TabHeaderContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final SemanticArticlesBlockProvider owner;

   public TabHeaderContinuation(SemanticArticlesBlockProvider owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Flags a resumed call for the owner's state machine.
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadCatalog((CategoryTab2)null, this);
   }
}
