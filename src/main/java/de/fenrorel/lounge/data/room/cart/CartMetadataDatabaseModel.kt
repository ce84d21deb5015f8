/*
 * Room entity for cart-wide metadata, stored as a single row.
 */
package de.fenrorel.lounge.data.room.cart

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cart_metadata")
class CartMetadataDatabaseModel(
    val totalItems: Int,
    val expiresAt: Long,
    val cartType: String? = null,
    val isCartFromUnreservedState: Boolean = false
) {
    companion object

    /**
     * Set to "cart" with a private setter, so each REPLACE insert overwrites that single row.
     */
    @PrimaryKey
    var identifier: String = "cart"
        private set
}
