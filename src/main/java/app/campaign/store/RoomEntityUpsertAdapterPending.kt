package app.campaign.store

import androidx.sqlite.SQLiteStatement
import app.cart.store.CartItemEntity
import app.cart.store.CartMetadataEntity

// Kinds 1 and 2 of RoomEntityUpsertAdapter (cart metadata, cart items): no file constructs them
// (SessionState builds kind 3, the campaign reminders; the campaigns DAO kind 0), moved text
// unchanged out of the build; the NULL binders stand in RoomEntityUpsertAdapter.kt. They were branches of createQuery and bind:

private fun RoomEntityUpsertAdapter.createQueryPending(kind: Int): String = when (kind) {
        1 -> "INSERT OR REPLACE INTO `cart_metadata` (`total_items`,`expires_at`,`cart_type`,`is_cart_from_unreserved_state`,`_id`) VALUES (?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `cart_items` (`simple_sku`,`config_sku`,`color_name`,`image_url`,`quantity`,`title`,`sale_price`,`original_price`,`size`,`brand_name`,`campaign_name`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
    else -> error("kind")
}

private fun RoomEntityUpsertAdapter.bindPending(kind: Int, statement: SQLiteStatement, entity: Any) {
    when (kind) {
            1 -> {
                val e = entity as CartMetadataEntity
                statement.bindLong(1, e.totalItems)
                statement.bindLong(2, e.expiresAt)
                statement.bindStringOrNull(3, e.cartType)
                // This flag is non-null, so the column always gets 0 or 1.
                statement.bindLong(4, if (e.isCartFromUnreservedCart) 1L else 0L)
                // The cart metadata row always uses the fixed id "cart".
                statement.bindText(5, "cart")
            }
            2 -> {
                val e = entity as CartItemEntity
                statement.bindText(1, e.simpleSku)
                statement.bindStringOrNull(2, e.configSku)
                statement.bindStringOrNull(3, e.colorName)
                statement.bindText(4, e.imageUrl)
                statement.bindLong(5, e.quantity)
                statement.bindText(6, e.title)
                statement.bindLong(7, e.salePrice)
                statement.bindLong(8, e.originalPrice)
                statement.bindStringOrNull(9, e.size)
                statement.bindStringOrNull(10, e.brandName)
                statement.bindStringOrNull(11, e.campaignName)
                statement.bindStringOrNull(12, e.status)
            }
    }
}
