/*
 * Abstract listener state in which subclasses supply a pending campaign block model and an integer
 * status code.
 */
package app.notification;

import app.campaign.CampaignBlockUiModel;
import app.lounge.actions.ListenerBase;

public abstract class NotificationState implements ListenerBase {

    public abstract CampaignBlockUiModel getPendingAction();

    public abstract int getStatusCode();
}
