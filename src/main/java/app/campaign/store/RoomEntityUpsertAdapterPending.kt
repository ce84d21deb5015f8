package app.campaign.store

import androidx.sqlite.SQLiteStatement
import app.cart.store.CartItemEntity
import app.cart.store.CartMetadataEntity
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel

// Kinds 0, 1 and 2 of RoomEntityUpsertAdapter (campaigns, cart metadata, cart items): no file
// constructs them (only SessionState's kind 3, the campaign reminders), moved text unchanged out
// of the build. They were branches of createQuery and bind:

private fun RoomEntityUpsertAdapter.createQueryPending(kind: Int): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `campaigns` (`identifier`,`name`,`banner_text`,`image_default`,`image_wide`,`image_1x1`,`image_1x2`,`image_2x1`,`image_2x2`,`discount_prefix`,`discount_value`,`start_date`,`end_date`,`delivery_promise_type`,`is_hidden`,`has_logo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `cart_metadata` (`total_items`,`expires_at`,`cart_type`,`is_cart_from_unreserved_state`,`_id`) VALUES (?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `cart_items` (`simple_sku`,`config_sku`,`color_name`,`image_url`,`quantity`,`title`,`sale_price`,`original_price`,`size`,`brand_name`,`campaign_name`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
    else -> error("kind")
}

private fun RoomEntityUpsertAdapter.bindPending(kind: Int, statement: SQLiteStatement, entity: Any) {
    when (kind) {
            0 -> {
                val e = entity as CampaignDataModel
                statement.bindText(1, e.identifier)
                statement.bindText(2, e.name)
                statement.bindStringOrNull(3, e.bannerText)
                statement.bindStringOrNull(4, e.defaultImage)
                statement.bindStringOrNull(5, e.wideImage)
                statement.bindStringOrNull(6, e.image1x1)
                statement.bindStringOrNull(7, e.image1x2)
                statement.bindStringOrNull(8, e.image2x1)
                statement.bindStringOrNull(9, e.image2x2)
                statement.bindStringOrNull(10, e.discountLabel)
                statement.bindStringOrNull(11, e.discountValue)
                statement.bindLong(12, e.startDate)
                statement.bindLong(13, e.endDate)
                statement.bindStringOrNull(14, e.deliveryPromiseType)
                // Nullable flags are stored as 1 or 0, and a null flag stays NULL. For example,
                // true binds 1.
                statement.bindLongOrNull(15, e.isHidden?.let { if (it) 1L else 0L })
                statement.bindLongOrNull(16, e.hasLogo?.let { if (it) 1L else 0L })
            }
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

// Binds NULL when the value is missing, the text otherwise.
private fun SQLiteStatement.bindStringOrNull(index: Int, value: String?) {
    if (value == null) {
        bindNull(index)
    } else {
        bindText(index, value)
    }
}

// Binds NULL when the value is missing, the number otherwise.
private fun SQLiteStatement.bindLongOrNull(index: Int, value: Long?) {
    if (value == null) {
        bindNull(index)
    } else {
        bindLong(index, value)
    }
}
