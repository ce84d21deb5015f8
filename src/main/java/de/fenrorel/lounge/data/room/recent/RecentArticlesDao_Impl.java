/*
 * Stores, clears and reads recently seen articles in the `recent_articles` table. The insert
 * adapter maps all 13 fields onto positional parameters, encoding nullable Booleans as 1, 0 or
 * NULL and the stock status through StockStatusConverter, and getOnce decodes the columns back the
 * same way. put and deleteAll each run in their own transaction. getOnce binds its time threshold
 * once, when it is called, and returns a Single that runs the query on every subscription and
 * lists rows newest first.
 */
package de.fenrorel.lounge.data.room.recent;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import de.fenrorel.lounge.catalog.data.model.StockStatus;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class RecentArticlesDao_Impl extends RecentArticlesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRecentArticleDataModel;

  /**
   * Used in both directions: stockStatusToInt on insert and intToStockStatus on read, where it is
   * passed null when the column holds NULL.
   */
  private final StockStatusConverter __stockStatusConverter = new StockStatusConverter();

  /**
   * deleteAll uses this shared statement, acquiring it and then releasing it in a finally block so
   * it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecentArticlesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentArticleDataModel = new EntityInsertionAdapter<RecentArticleDataModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here defines bind indexes 1 to 13 in bind below, so adding or moving a
        // column means changing the column list, the placeholders and the bind calls together.
        return "INSERT OR REPLACE INTO `recent_articles`(`sku`,`title`,`brand_name`,`campaign_name`,`campaign_id`,`sale_price`,`original_price`,`show_from_price_prefix`,`color_name`,`image_url`,`stock_status`,`time_seen`,`is_unisex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentArticleDataModel value) {
        // Each nullable String follows the same pattern: null is bound with bindNull, because
        // bindString is not given null.
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
        if (value.getProductTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductTitle());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBrandName());
        }
        if (value.getCampaignName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCampaignName());
        }
        if (value.getCampaignId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCampaignId());
        }
        if (value.getSalePrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSalePrice());
        }
        if (value.getOriginalPrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOriginalPrice());
        }
        final Integer _tmp;
        // A nullable Boolean keeps three states: true binds 1, false binds 0, and null binds NULL,
        // so an unknown value is not stored as false.
        if (value.getShowFromPricePrefix() == null) {
          _tmp = null;
        } else {
          _tmp = value.getShowFromPricePrefix() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getColorName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColorName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageUrl());
        }
        final Integer _tmp_1;
        // The converter may return null for a status, and that null is bound as NULL in column 11.
        _tmp_1 = __stockStatusConverter.stockStatusToInt(value.getStockStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // timeSeen is a primitive long and so is always bound; it is the column that getOnce
        // filters and sorts on.
        stmt.bindLong(12, value.getTimeSeen());
        final Integer _tmp_2;
        if (value.isUnisex() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isUnisex() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM recent_articles";
      }
    };
  }

  @Override
  public void put(RecentArticleDataModel article) {
    // If insert throws, the transaction is ended without being marked successful, so the partial
    // write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentArticleDataModel.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is taken before the transaction begins. It is released after endTransaction,
    // in the finally block, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<RecentArticleDataModel>> getOnce(long timeInSec) {
    // Keeps rows with time_seen at or above the threshold, newest first. For example, with a
    // threshold of 1000, rows seen at 1500, 1000 and 999 yield 1500 then 1000. The argument must
    // be in the same unit as the timeSeen values given to put.
    final String _sql = "SELECT * FROM recent_articles WHERE time_seen >= ? ORDER BY time_seen desc";
    // The threshold is bound here, at call time and outside the callable, so every subscription
    // reruns the query with this same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeInSec);
    return Single.fromCallable(new Callable<List<RecentArticleDataModel>>() {
      @Override
      public List<RecentArticleDataModel> call() throws Exception {
        // The query runs on the subscriber's thread, once per subscription.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up once per query. getColumnIndexOrThrow throws if a column
          // is missing, so renaming a column without updating this code fails at read time.
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfProductTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfBrandName = _cursor.getColumnIndexOrThrow("brand_name");
          final int _cursorIndexOfCampaignName = _cursor.getColumnIndexOrThrow("campaign_name");
          final int _cursorIndexOfCampaignId = _cursor.getColumnIndexOrThrow("campaign_id");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
          final int _cursorIndexOfOriginalPrice = _cursor.getColumnIndexOrThrow("original_price");
          final int _cursorIndexOfShowFromPricePrefix = _cursor.getColumnIndexOrThrow("show_from_price_prefix");
          final int _cursorIndexOfColorName = _cursor.getColumnIndexOrThrow("color_name");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
          final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stock_status");
          final int _cursorIndexOfTimeSeen = _cursor.getColumnIndexOrThrow("time_seen");
          final int _cursorIndexOfUnisex = _cursor.getColumnIndexOrThrow("is_unisex");
          // The list is sized from the row count. A query that matches nothing returns an empty
          // list rather than an error.
          final List<RecentArticleDataModel> _result = new ArrayList<RecentArticleDataModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentArticleDataModel _item;
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpProductTitle;
            _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
            final String _tmpBrandName;
            _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            final String _tmpCampaignName;
            _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
            final String _tmpCampaignId;
            _tmpCampaignId = _cursor.getString(_cursorIndexOfCampaignId);
            final String _tmpSalePrice;
            _tmpSalePrice = _cursor.getString(_cursorIndexOfSalePrice);
            final String _tmpOriginalPrice;
            _tmpOriginalPrice = _cursor.getString(_cursorIndexOfOriginalPrice);
            final Boolean _tmpShowFromPricePrefix;
            final Integer _tmp;
            // getInt returns a primitive int and cannot report NULL, so this check keeps an
            // unknown value apart from false.
            if (_cursor.isNull(_cursorIndexOfShowFromPricePrefix)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfShowFromPricePrefix);
            }
            if (_tmp == null) {
              _tmpShowFromPricePrefix = null;
            } else {
              // Any nonzero value reads as true. For example, 1 gives true and 0 gives false,
              // which mirrors the encoding in bind.
              _tmpShowFromPricePrefix = _tmp != 0;
            }
            final String _tmpColorName;
            _tmpColorName = _cursor.getString(_cursorIndexOfColorName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final StockStatus _tmpStockStatus;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStockStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfStockStatus);
            }
            // A NULL column reaches the converter as a null Integer, so intToStockStatus decides
            // what an absent status becomes.
            _tmpStockStatus = __stockStatusConverter.intToStockStatus(_tmp_1);
            final long _tmpTimeSeen;
            _tmpTimeSeen = _cursor.getLong(_cursorIndexOfTimeSeen);
            final Boolean _tmpIsUnisex;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUnisex)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfUnisex);
            }
            if (_tmp_2 == null) {
              _tmpIsUnisex = null;
            } else {
              _tmpIsUnisex = _tmp_2 != 0;
            }
            // The constructor arguments must stay in this order, which matches the field order the
            // model expects.
            _item = new RecentArticleDataModel(_tmpSku,_tmpProductTitle,_tmpBrandName,_tmpCampaignName,_tmpCampaignId,_tmpSalePrice,_tmpOriginalPrice,_tmpShowFromPricePrefix,_tmpColorName,_tmpImageUrl,_tmpStockStatus,_tmpTimeSeen,_tmpIsUnisex);
            _result.add(_item);
          }
          return _result;
        } finally {
          // This runs on both success and failure, so the cursor is closed.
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
