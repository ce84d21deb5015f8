/*
 * Room access that swaps out the stored cart: setCart clears every item row, then writes the new
 * items and metadata inside one transaction.
 */
package de.fenrorel.lounge.data.room.cart

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import de.fenrorel.lounge.cart.domain.CartRoomModel

import java.sql.SQLException

@Dao
abstract class CartDao {

    @Transaction
    open fun setCart(dbModel: CartRoomModel) {
        // Clearing first removes items missing from the new cart, which REPLACE inserts alone
        // would leave behind.
        deleteAllItems()
        put(dbModel.items)
        put(dbModel.metadata)
    }

    @Throws(SQLException::class)
    @Query("DELETE FROM cart_items")
    abstract fun deleteAllItems()

    @Throws(SQLException::class)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun put(items: List<CartItemDatabaseModel>)

    @Throws(SQLException::class)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun put(metadata: CartMetadataDatabaseModel)

}
