/*
 * Every get() call builds and returns a new ReminderIdsChannelImpl.
 */
package de.fenrorel.lounge.reminder.data;

import inject.ComponentInterface;

public final class ReminderIdsChannelFactory implements ComponentInterface {
    @Override
    public final Object get() {
        return new ReminderIdsChannelImpl();
    }
}
