/*
 * Persists campaign reminders in the campaign_reminders table through a RoomDatabase. Writes run
 * at once on the calling thread: put inserts or replaces one row and delete removes rows by
 * identifier, each inside its own transaction. Reads return lazy RxJava Singles whose query is
 * bound when the method is called but only runs against the database when a subscriber arrives,
 * mapping each cursor row to a CampaignReminder by column name. The insertion adapter and the
 * delete statement are built once in the constructor and reused for every call.
 */
package de.fenrorel.lounge.data.room.reminder;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class CampaignReminderDao_Impl extends CampaignReminderDao {
  /**
   * Database that owns the transactions, queries and cached statements every method here uses.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert for CampaignReminder; bind fills the four placeholders in the column order
   * named in its SQL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCampaignReminder;

  /**
   * Shared delete statement, acquired and released around each delete call so its compiled form is
   * reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CampaignReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCampaignReminder = new EntityInsertionAdapter<CampaignReminder>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key is overwritten instead of
        // failing, so put also serves as an update.
        return "INSERT OR REPLACE INTO `campaign_reminders`(`identifier`,`name`,`start_time`,`reminder_job_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CampaignReminder value) {
        // Nullable text columns bind SQL NULL rather than passing null to bindString.
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Start time and reminder id come from non-nullable getters and are bound as integers
        // without a null check.
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getReminderId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM campaign_reminders WHERE identifier = ?";
      }
    };
  }

  @Override
  public void put(CampaignReminder reminder) {
    // The insert commits only if setTransactionSuccessful is reached; if insert throws,
    // endTransaction rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCampaignReminder.insert(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String identifier) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // A null identifier binds NULL, and because identifier = NULL is never true in SQL, no rows
      // are deleted.
      if (identifier == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, identifier);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement returns to the shared slot even
      // when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Single<List<CampaignReminder>> getOnce() {
    final String _sql = "SELECT * FROM campaign_reminders";
    // Zero bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing touches the database until subscription; each subscription reruns the query and
    // builds a new list.
    return Single.fromCallable(new Callable<List<CampaignReminder>>() {
      @Override
      public List<CampaignReminder> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so SELECT * still maps correctly if column order changes; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("identifier");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
          final int _cursorIndexOfReminderId = _cursor.getColumnIndexOrThrow("reminder_job_id");
          // The list is presized to the row count; an empty table yields an empty list, not an
          // error.
          final List<CampaignReminder> _result = new ArrayList<CampaignReminder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CampaignReminder _item;
            final String _tmpIdentifier;
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpReminderId;
            // reminder_job_id is read as an int to match the CampaignReminder constructor.
            _tmpReminderId = _cursor.getInt(_cursorIndexOfReminderId);
            _item = new CampaignReminder(_tmpIdentifier,_tmpName,_tmpStartTime,_tmpReminderId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The Single may be subscribed more than once, so the statement is kept until this callable
      // is garbage-collected instead of being released after one run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<CampaignReminder> getOnce(String identifier) {
    final String _sql = "SELECT * FROM campaign_reminders WHERE identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes are 1-based, matching the single placeholder.
    int _argIndex = 1;
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    return Single.fromCallable(new Callable<CampaignReminder>() {
      @Override
      public CampaignReminder call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("identifier");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
          final int _cursorIndexOfReminderId = _cursor.getColumnIndexOrThrow("reminder_job_id");
          final CampaignReminder _result;
          // Only the first row is read; any further rows with the same identifier are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpIdentifier;
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpReminderId;
            _tmpReminderId = _cursor.getInt(_cursorIndexOfReminderId);
            _result = new CampaignReminder(_tmpIdentifier,_tmpName,_tmpStartTime,_tmpReminderId);
          } else {
            _result = null;
          }
          // An empty result becomes EmptyResultSetException, which the Single delivers as onError,
          // so a missing reminder reaches callers as an error, not a null value. A null identifier
          // never matches, so it always ends here.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The Single may be subscribed more than once, so the statement is kept until this callable
      // is garbage-collected instead of being released after one run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
