/*
 * Writes cart data into two tables, cart_metadata and cart_items. The constructor builds an INSERT
 * OR REPLACE adapter for each entity type, and the protected put overloads wrap those inserts in
 * transactions. setCart runs the inherited cart-writing logic inside one outer transaction.
 * deleteAllItems empties cart_items and leaves cart_metadata untouched.
 */
package de.fenrorel.lounge.data.room.cart;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import de.fenrorel.lounge.cart.domain.CartRoomModel;

import java.util.List;

public class CartDao_Impl extends CartDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCartMetadataDatabaseModel;

  private final EntityInsertionAdapter __insertionAdapterOfCartItemDatabaseModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  public CartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartMetadataDatabaseModel = new EntityInsertionAdapter<CartMetadataDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        // The _id column comes last in this list, so the identifier is bound at index 5. A
        // clashing row is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `cart_metadata` (`total_items`,`expires_at`,`cart_type`,`is_cart_from_unreserved_state`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartMetadataDatabaseModel value) {
        stmt.bindLong(1, value.getTotalItems());
        stmt.bindLong(2, value.getExpiresAt());
        if (value.getCartType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCartType());
        }
        // The flag is stored as 1 or 0.
        stmt.bindLong(4, value.isCartFromUnreservedState() ? 1L : 0L);
        stmt.bindString(5, value.getIdentifier());
      }
    };
    this.__insertionAdapterOfCartItemDatabaseModel = new EntityInsertionAdapter<CartItemDatabaseModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cart_items`(`simple_sku`,`config_sku`,`color_name`,`image_url`,`quantity`,`title`,`sale_price`,`original_price`,`size`,`brand_name`,`campaign_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartItemDatabaseModel value) {
        if (value.getSimpleSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSimpleSku());
        }
        if (value.getConfigSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfigSku());
        }
        if (value.getColorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColorName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        // Quantity and both prices are numeric and are bound without a null branch, unlike the
        // text columns around them.
        stmt.bindLong(5, value.getQuantity());
        if (value.getProductTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductTitle());
        }
        stmt.bindLong(7, value.getSalePrice());
        stmt.bindLong(8, value.getOriginalPrice());
        if (value.getSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSize());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBrandName());
        }
        if (value.getCampaignName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCampaignName());
        }
      }
    };
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cart_items";
      }
    };
  }

  @Override
  protected void put(final CartMetadataDatabaseModel cartMetadataDatabaseModel) {
    // A single metadata row is written in its own transaction. If a transaction is already open,
    // this one nests inside it, and nothing is committed until the outer one ends.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartMetadataDatabaseModel.insert(cartMetadataDatabaseModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void put(final List<CartItemDatabaseModel> cartItems) {
    // All items are inserted together, or none are if one of them fails.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartItemDatabaseModel.insert(cartItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setCart(final CartRoomModel cartRoomModel) {
    // Any writes the inherited setCart makes on this database happen inside this transaction, so
    // they commit as a unit. An exception from it skips setTransactionSuccessful and rolls all of
    // them back.
    __db.beginTransaction();
    try {
      super.setCart(cartRoomModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllItems() {
    // The shared statement is acquired before the transaction and released in the finally block,
    // so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in cart_items, but no metadata row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllItems.release(_stmt);
    }
  }
}
