/*
 * Keeps the campaign, label and result for receiver.refreshCampaigns. When resumed, it re-enters
 * that method with this object.
 */
package app.lounge.actions;

import de.fenrorel.lounge.solnomex.ui.listener.UpcomingCampaignsEventReceiver;

public final class UpcomingCampaignsRefreshContinuation extends Mi.c_2 {
    public Ti.a_2 campaign;
    public int label;
    public final UpcomingCampaignsEventReceiver receiver;
    public Object result;

    public UpcomingCampaignsRefreshContinuation(final UpcomingCampaignsEventReceiver receiver, final Mi.c_2 continuationBase) {
        super(continuationBase);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the reference arguments and false for the boolean, with this object last
        // as the continuation.
        return this.receiver.refreshCampaigns(null, null, false, null, this);
    }
}
