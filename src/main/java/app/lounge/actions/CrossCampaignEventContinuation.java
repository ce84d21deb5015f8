/*
 * Keeps the label and last result for receiver.loadCategoryTab, and re-enters it with this object
 * when resumed.
 */
package app.lounge.actions;

import de.fenrorel.lounge.solnomex.ui.listener.CrossCampaignEventReceiver;

public final class CrossCampaignEventContinuation extends Mi.c_2 {
    public final CrossCampaignEventReceiver receiver;
    public int label;
    public Object result;

    public CrossCampaignEventContinuation(CrossCampaignEventReceiver receiver, Mi.c_2 continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags label, and the low step bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.loadCategoryTab(null, null, this);
    }
}
