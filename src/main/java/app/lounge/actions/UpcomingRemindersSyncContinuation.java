/*
 * Keeps the state of receiver.syncReminders across suspensions. This covers the view model, a
 * Closeable, the reminder channel, the reminder source, the label and the last result. When
 * resumed, it re-enters syncReminders with this object.
 */
package app.lounge.actions;

import app.notifyme.tracing.ReminderSource;

import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel;
import de.fenrorel.lounge.solnomex.ui.listener.UpcomingCampaignsEventReceiver;
import de.fenrorel.lounge.reminder.data.ReminderIdsChannelImpl;

import java.io.Closeable;

public final class UpcomingRemindersSyncContinuation extends Mi.c_2 {
    public CategoryTabViewModel viewModel;
    public final UpcomingCampaignsEventReceiver receiver;
    public Closeable resource;
    public ReminderIdsChannelImpl reminderChannel;
    public ReminderSource reminderSource;
    public int label;
    public Object result;

    public UpcomingRemindersSyncContinuation(final UpcomingCampaignsEventReceiver receiver, final Mi.c_2 continuationBase) {
        super(continuationBase);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit flags label, and the low bits keep the step to resume from.
        this.label |= Integer.MIN_VALUE;
        return this.receiver.syncReminders(null, null, this);
    }
}
