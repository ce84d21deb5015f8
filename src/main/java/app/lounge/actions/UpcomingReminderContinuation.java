/*
 * Holds every value that receiver.updateReminders keeps between suspensions. These are the enabled
 * flag, key, ids, cached trace, a Closeable, the reminder channel, a serialized value, the label
 * and the last result. invokeSuspend re-enters updateReminders with this object.
 */
package app.lounge.actions;

import app.notifyme.tracing.NotifyMeSubscribeTrace;

import de.fenrorel.lounge.solnomex.ui.listener.UpcomingCampaignsEventReceiver;
import de.fenrorel.lounge.reminder.data.ReminderIdsChannelImpl;

import java.io.Closeable;
import java.io.Serializable;

public final class UpcomingReminderContinuation extends Mi.c_2 {
    public final UpcomingCampaignsEventReceiver receiver;
    public boolean enabled;
    public Object key;
    public Object ids;
    public int label;
    public NotifyMeSubscribeTrace cachedState;
    public Closeable resource;
    public ReminderIdsChannelImpl reminderChannel;
    public Serializable serializedState;
    public Object result;

    public UpcomingReminderContinuation(final UpcomingCampaignsEventReceiver receiver, final Mi.c_2 continuationBase) {
        super(continuationBase);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Null, null and false fill the ordinary parameters, and the resumed call gets this object
        // as its continuation.
        return this.receiver.updateReminders(null, null, false, this);
    }
}
