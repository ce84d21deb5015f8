/*
 * Stores the campaign, label and result across suspensions of receiver.loadCampaigns. When
 * resumed, it re-enters that method with this object as its continuation.
 */
package app.lounge.actions;

import de.fenrorel.lounge.solnomex.ui.listener.UpcomingCampaignsEventReceiver;

public final class UpcomingCampaignsLoadContinuation extends Mi.c_2 {
    public Ti.a_2 campaign;
    public int label;
    public final UpcomingCampaignsEventReceiver receiver;
    public Object result;

    public UpcomingCampaignsLoadContinuation(final UpcomingCampaignsEventReceiver receiver, final Mi.c_2 continuationBase) {
        super(continuationBase);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit is ORed in, so the step number held in the low bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.loadCampaigns(null, null, null, this);
    }
}
