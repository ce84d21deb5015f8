package app.reminder2;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import app.campaign.store.RoomEntityUpsertAdapter;
import de.fenrorel.lounge.reminder.data.room.CampaignReminder;
import de.fenrorel.lounge.search.data.converter.LegacyFunction0;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;

/**
 * The campaign reminders' store over the database. Each instance builds its own adapter with
 * argument 3 (the campaign_reminders rows).
 */
public final class SessionState {
    public final RoomDatabase config;
    public final RoomEntityUpsertAdapter pool;

    public SessionState(RoomDatabase config) {
        this.config = config;
        this.pool = new RoomEntityUpsertAdapter(3);
    }

    /** 1 when a reminder of the campaign is stored, else 0; read on subscription. */
    public Flowable<Integer> observeRemindersByCampaignId(String campaignId) {
        return Flowable.fromCallable(() -> (Integer) DBUtil.performBlocking(config, true, false,
                new LegacyFunction0(campaignId, 4)));
    }

    /** Stores the reminder, replacing one of the same campaign (SaveReminderCoroutine's insert). */
    public void insertReminder(CampaignReminder reminder) {
        DBUtil.performBlocking(config, false, true, connection -> {
            pool.insert(connection, reminder);
            return null;
        });
    }

    /** Deletes the given reminders' rows by their job ids, in one transaction. */
    public void deleteReminders(List<CampaignReminder> reminders) {
        DBUtil.performBlocking(config, false, true, connection -> {
            for (CampaignReminder reminder : reminders) {
                new CampaignReminderDeleter(reminder.getReminderId()).invoke(connection);
            }
            return null;
        });
    }

    public Single<List<CampaignReminder>> getRemindersByCampaignId(String campaignId) {
        return Single.fromCallable(() -> queryReminders(campaignId));
    }

    /**
     * The highest stored job id; with no rows the Single fails, so the caller's fallback applies.
     */
    public Single<Integer> getMaxReminderId() {
        return Single.fromCallable(() -> DBUtil.performBlocking(config, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT MAX(reminder_job_id) FROM campaign_reminders");
            try {
                if (!statement.step() || statement.isNull(0)) {
                    throw new IllegalStateException("No campaign reminders stored");
                }
                return (int) statement.getLong(0);
            } finally {
                statement.close();
            }
        }));
    }

    /** The stored reminders' campaign ids (the campaign tabs mark them); read on the caller's thread. */
    public List<String> getReminderIds() {
        return DBUtil.performBlocking(config, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT identifier FROM campaign_reminders");
            try {
                List<String> ids = new ArrayList<>();
                while (statement.step()) {
                    ids.add(statement.getText(0));
                }
                return ids;
            } finally {
                statement.close();
            }
        });
    }

    /** Every stored reminder (the reschedule worker's); read on the caller's thread. */
    public List<CampaignReminder> getAllReminders() {
        return queryReminders(null);
    }

    private List<CampaignReminder> queryReminders(String campaignId) {
        return DBUtil.performBlocking(config, true, false, connection -> {
            SQLiteStatement statement = connection.prepare(campaignId == null ? "SELECT * FROM campaign_reminders"
                    : "SELECT * FROM campaign_reminders WHERE identifier = ?");
            try {
                if (campaignId != null) {
                    statement.bindText(1, campaignId);
                }
                int identifier = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "identifier");
                int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int startTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_time");
                int jobId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reminder_job_id");
                List<CampaignReminder> reminders = new ArrayList<>();
                while (statement.step()) {
                    reminders.add(new CampaignReminder((int) statement.getLong(jobId), statement.getLong(startTime),
                            statement.getText(identifier), statement.getText(name)));
                }
                return reminders;
            } finally {
                statement.close();
            }
        });
    }
}
