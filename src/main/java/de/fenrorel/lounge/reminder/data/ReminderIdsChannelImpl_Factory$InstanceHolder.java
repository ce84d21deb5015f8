/*
 * Holds one shared factory, created when this holder class initializes.
 */
package de.fenrorel.lounge.reminder.data;

final class ReminderIdsChannelImpl_Factory$InstanceHolder {
    static final ReminderIdsChannelFactory INSTANCE = new ReminderIdsChannelFactory();
}
