/*
 * Continuation record for the owner's createGlobalRetailEventBlocks call. It holds the last
 * result, a label and two public working fields. On resume it calls that method again with a null
 * response and passes itself as the continuation.
 */
package app.solnomex.miravio;

import app.solnomex.campaigns.CampaignUiFactory;
import coroutines2.ContinuationBase;
import de.fenrorel.lounge.solnomex.data.model.CampaignTabResponse;

public final class CampaignTabContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public CampaignUiFactory source;
   public CampaignTabResponse response;
   public final GlobalRetailEventBlockProvider owner;

   public CampaignTabContinuation(GlobalRetailEventBlockProvider owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Flags a resumed call for the owner's state machine.
      this.label |= Integer.MIN_VALUE;
      return this.owner.createGlobalRetailEventBlocks((CampaignTabResponse)null, this);
   }
}
