/*
 * Stores campaign rows in the campaigns table and reads them back as RxJava types. The constructor
 * builds an insertion adapter that maps each CampaignDataModel field to one of eighteen bound
 * parameters, and put runs it for a whole list inside one transaction. getOnce binds the requested
 * identifiers when it is called, but queries only when the returned Single is subscribed.
 * getIdentifierStream re-runs its query whenever Room reports a change to the campaigns table.
 * Each reader keeps a pooled query object that is released when its callable is finalized.
 */
package de.fenrorel.lounge.data.room.campaign;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every operation goes through the RoomDatabase passed to the constructor, and the adapter and
 * shared statement built there are tied to that database and reused across calls.
 */
public class CampaignDao_Impl extends CampaignDao {
  private final RoomDatabase __db;
  /**
   * Reused by every put call; it holds one insert statement and binds each model into it in turn.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCampaignDataModel;

  private final SharedSQLiteStatement __preparedStmtOfDelete;
  public CampaignDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCampaignDataModel = new EntityInsertionAdapter<CampaignDataModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing key or unique constraint
        // replaces the old row instead of failing, so putting a campaign again overwrites it. The
        // column order here fixes the parameter indexes used in bind below.
        return "INSERT OR REPLACE INTO `campaigns`(`identifier`,`name`,`banner_text`,`image_default`,`image_wide`,`image_1x1`,`image_1x2`,`image_2x1`,`image_2x2`,`discount_prefix`,`discount_value`,`start_date`,`end_date`,`delivery_from`,`delivery_to`,`special_timer`,`append_brand`,`shorten_delivery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CampaignDataModel value) {
        // Each nullable text field is bound as SQL NULL when absent, because bindString is used
        // only for non-null values.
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
        if (value.getBannerText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBannerText());
        }
        if (value.getDefaultImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDefaultImage());
        }
        if (value.getWideImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWideImage());
        }
        if (value.getImage1x1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage1x1());
        }
        if (value.getImage1x2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage1x2());
        }
        if (value.getImage2x1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage2x1());
        }
        if (value.getImage2x2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImage2x2());
        }
        if (value.getDiscountPrefix() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDiscountPrefix());
        }
        if (value.getDiscountValue() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDiscountValue());
        }
        // The start and end dates are primitive longs and are always bound as numbers, while the
        // delivery bounds below may be null and need a NULL branch.
        stmt.bindLong(12, value.getStartDate());
        stmt.bindLong(13, value.getEndDate());
        if (value.getDeliveryFrom() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDeliveryFrom());
        }
        if (value.getDeliveryTo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDeliveryTo());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and getOnce reads any non-zero value back as true.
        _tmp = value.getSpecialTimer() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAppendBrand() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getShortenDelivery() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM campaigns WHERE identifier = ?";
      }
    };
  }

  @Override
  public void put(final List<CampaignDataModel> campaigns) {
    // The whole list is written in one transaction. If any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCampaignDataModel.insert(campaigns);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<CampaignDataModel>> getOnce(final List<String> identifiers) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder is appended per identifier, so three identifiers give "IN (?,?,?)" and the
    // SQL text changes with the list size.
    _stringBuilder.append("SELECT * FROM campaigns WHERE identifier IN (");
    final int _inputSize = identifiers.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound now, at call time, using 1-based indexes that match the placeholders. A
    // null entry is bound as NULL, and an IN test never matches NULL.
    for (String _item : identifiers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query runs only when the Single is subscribed, on the subscribing thread, and each
    // subscription queries again. Rows come back in SQLite's order, not in the order of the
    // identifiers, and an identifier listed twice still yields its row once.
    return Single.fromCallable(new Callable<List<CampaignDataModel>>() {
      @Override
      public List<CampaignDataModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before the row loop.
          // getColumnIndexOrThrow throws if the result lacks any of these columns.
          final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("identifier");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfBannerText = _cursor.getColumnIndexOrThrow("banner_text");
          final int _cursorIndexOfDefaultImage = _cursor.getColumnIndexOrThrow("image_default");
          final int _cursorIndexOfWideImage = _cursor.getColumnIndexOrThrow("image_wide");
          final int _cursorIndexOfImage1x = _cursor.getColumnIndexOrThrow("image_1x1");
          final int _cursorIndexOfImage1x_1 = _cursor.getColumnIndexOrThrow("image_1x2");
          final int _cursorIndexOfImage2x = _cursor.getColumnIndexOrThrow("image_2x1");
          final int _cursorIndexOfImage2x_1 = _cursor.getColumnIndexOrThrow("image_2x2");
          final int _cursorIndexOfDiscountPrefix = _cursor.getColumnIndexOrThrow("discount_prefix");
          final int _cursorIndexOfDiscountValue = _cursor.getColumnIndexOrThrow("discount_value");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
          final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
          final int _cursorIndexOfDeliveryFrom = _cursor.getColumnIndexOrThrow("delivery_from");
          final int _cursorIndexOfDeliveryTo = _cursor.getColumnIndexOrThrow("delivery_to");
          final int _cursorIndexOfSpecialTimer = _cursor.getColumnIndexOrThrow("special_timer");
          final int _cursorIndexOfAppendBrand = _cursor.getColumnIndexOrThrow("append_brand");
          final int _cursorIndexOfShortenDelivery = _cursor.getColumnIndexOrThrow("shorten_delivery");
          // The list is presized to the row count. When nothing matches, the Single emits an empty
          // list rather than an error.
          final List<CampaignDataModel> _result = new ArrayList<CampaignDataModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CampaignDataModel _item;
            final String _tmpIdentifier;
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpBannerText;
            _tmpBannerText = _cursor.getString(_cursorIndexOfBannerText);
            final String _tmpDefaultImage;
            _tmpDefaultImage = _cursor.getString(_cursorIndexOfDefaultImage);
            final String _tmpWideImage;
            _tmpWideImage = _cursor.getString(_cursorIndexOfWideImage);
            final String _tmpImage1x1;
            _tmpImage1x1 = _cursor.getString(_cursorIndexOfImage1x);
            final String _tmpImage1x2;
            _tmpImage1x2 = _cursor.getString(_cursorIndexOfImage1x_1);
            final String _tmpImage2x1;
            _tmpImage2x1 = _cursor.getString(_cursorIndexOfImage2x);
            final String _tmpImage2x2;
            _tmpImage2x2 = _cursor.getString(_cursorIndexOfImage2x_1);
            final String _tmpDiscountPrefix;
            _tmpDiscountPrefix = _cursor.getString(_cursorIndexOfDiscountPrefix);
            final String _tmpDiscountValue;
            _tmpDiscountValue = _cursor.getString(_cursorIndexOfDiscountValue);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final Long _tmpDeliveryFrom;
            // isNull is checked first because getLong would turn a stored NULL into 0, and the
            // absent case would be lost.
            if (_cursor.isNull(_cursorIndexOfDeliveryFrom)) {
              _tmpDeliveryFrom = null;
            } else {
              _tmpDeliveryFrom = _cursor.getLong(_cursorIndexOfDeliveryFrom);
            }
            final Long _tmpDeliveryTo;
            if (_cursor.isNull(_cursorIndexOfDeliveryTo)) {
              _tmpDeliveryTo = null;
            } else {
              _tmpDeliveryTo = _cursor.getLong(_cursorIndexOfDeliveryTo);
            }
            final boolean _tmpSpecialTimer;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSpecialTimer);
            // Any non-zero integer counts as true, which matches the 1 or 0 written by bind.
            _tmpSpecialTimer = _tmp != 0;
            final boolean _tmpAppendBrand;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAppendBrand);
            _tmpAppendBrand = _tmp_1 != 0;
            final boolean _tmpShortenDelivery;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShortenDelivery);
            _tmpShortenDelivery = _tmp_2 != 0;
            // The arguments follow the table's column order. Swapping two values of the same type
            // here would still compile but would mix up the fields.
            _item = new CampaignDataModel(_tmpIdentifier,_tmpName,_tmpBannerText,_tmpDefaultImage,_tmpWideImage,_tmpImage1x1,_tmpImage1x2,_tmpImage2x1,_tmpImage2x2,_tmpDiscountPrefix,_tmpDiscountValue,_tmpStartDate,_tmpEndDate,_tmpDeliveryFrom,_tmpDeliveryTo,_tmpSpecialTimer,_tmpAppendBrand,_tmpShortenDelivery);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is released even if reading a row throws.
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

  /**
   * Emits again whenever the campaigns table changes. Each run yields every row's identifier, an
   * empty list when the table is empty. With no ORDER BY, SQLite decides the order.
   */
  @Override
  public Flowable<List<String>> getIdentifierStream() {
    final String _sql = "SELECT identifier FROM campaigns";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // put writes into this same table, so each put call leads to a fresh identifier list on this
    // stream.
    return RxRoom.createFlowable(__db, new String[]{"campaigns"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmp;
            // Column 0 is the identifier, the only column this query selects.
            _tmp = _cursor.getString(0);
            _result.add(_tmp);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
