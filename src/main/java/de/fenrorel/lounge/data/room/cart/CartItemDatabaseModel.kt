/*
 * Room entity for one cart line, keyed by simpleSku, so the table holds at most one row per simple
 * SKU.
 */
package de.fenrorel.lounge.data.room.cart

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cart_items")
class CartItemDatabaseModel(
    @PrimaryKey
    val simpleSku: String,
    val configSku: String?,
    val colorName: String?,
    val imageUrl: String?,
    val quantity: Int,
    val productTitle: String?,
    val salePrice: Int,
    val originalPrice: Int,
    val size: String?,
    val brandName: String?,
    val campaignName: String?
) {
    companion object
}
