/*
 * String constants naming the reminder id, campaign identifier, name and start time columns. As
 * compile-time constants they are inlined into callers, so changing one needs those callers
 * recompiled.
 */
package de.fenrorel.lounge.reminder.data.room;

public final class CampaignReminderColumns {
    public static final CampaignReminderColumns INSTANCE = new CampaignReminderColumns();
    public static final int $stable = 0;
    public static final String CAMPAIGN_IDENTIFIER = "identifier";
    public static final String CAMPAIGN_NAME = "name";
    public static final String REMINDER_ID = "reminder_job_id";
    public static final String START_TIME = "start_time";
}
