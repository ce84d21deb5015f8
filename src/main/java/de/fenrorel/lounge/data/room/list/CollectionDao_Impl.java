/*
 * Stores and reads collection rows in the `collections` table of a Room database. The constructor
 * builds an insert adapter that writes the identifier, the update date and the item list, which
 * StringListConverter folds into one string, and it also prepares a shared delete statement. put
 * runs the insert inside a transaction. getOnce returns a Single that, on subscription, looks up
 * one row by identifier and rebuilds a CollectionDataModel from it, or fails with
 * EmptyResultSetException when no row matches.
 */
package de.fenrorel.lounge.data.room.list;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class CollectionDao_Impl extends CollectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCollectionDataModel;

  /**
   * Used in both directions: stringListToString when writing and stringToStringList when reading,
   * so the two must stay inverses for an item list to come back unchanged.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CollectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectionDataModel = new EntityInsertionAdapter<CollectionDataModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that hits a uniqueness constraint replaces the existing row
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `collections`(`identifier`,`update_date`,`objects`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionDataModel value) {
        // Bind positions 1 to 3 follow the column order in the insert query, and a null value is
        // bound as SQL NULL rather than passed to bindString.
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }
        // The update date is a primitive long, so it needs no null branch.
        stmt.bindLong(2, value.getUpdateDate());
        final String _tmp;
        _tmp = __stringListConverter.stringListToString(value.getItems());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM collections WHERE identifier = ?";
      }
    };
  }

  @Override
  public void put(CollectionDataModel collection) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectionDataModel.insert(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<CollectionDataModel> getOnce(final String identifier) {
    final String _sql = "SELECT * FROM collections WHERE identifier = ?";
    // The argument is bound and the query runs each time the Single is subscribed, on the
    // subscriber's thread.
    return Single.fromCallable(new Callable<CollectionDataModel>() {
      @Override
      public CollectionDataModel call() throws Exception {
        // The statement is acquired inside call, so each subscription binds and releases its own
        // copy in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (identifier == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, identifier);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("identifier");
          final int _cursorIndexOfUpdateDate = _cursor.getColumnIndexOrThrow("update_date");
          final int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("objects");
          final CollectionDataModel _result;
          // Only the first matching row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpIdentifier;
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            final long _tmpLastFlushTimeStamp;
            _tmpLastFlushTimeStamp = _cursor.getLong(_cursorIndexOfUpdateDate);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfItems);
            final List<String> _tmpItems;
            _tmpItems = __stringListConverter.stringToStringList(_tmp);
            _result = new CollectionDataModel(_tmpIdentifier,_tmpLastFlushTimeStamp,_tmpItems);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row is reported to the subscriber as an
          // EmptyResultSetException error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }
}
