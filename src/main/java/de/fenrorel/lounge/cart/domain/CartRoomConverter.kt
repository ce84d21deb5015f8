/*
 * Flattens a cart domain model into the shape stored with Room: one metadata row with the total
 * count and expiry, and one item row for each item across all campaigns. As an RxJava Function, it
 * can be passed straight to map.
 */
package de.fenrorel.lounge.cart.domain

import de.fenrorel.lounge.data.room.cart.CartItemDatabaseModel
import de.fenrorel.lounge.data.room.cart.CartMetadataDatabaseModel

import io.reactivex.functions.Function

class CartRoomConverter : Function<CartDomainModel, CartRoomModel> {
    override fun apply(item: CartDomainModel): CartRoomModel {
        val cartMetadata = CartMetadataDatabaseModel(item.totalCount, item.expiresAt)

        val items = mutableListOf<CartItemDatabaseModel>()
        // The campaign nesting is dropped, and each row keeps its campaign's eventName instead.
        // Campaigns with 2 and 3 items give 5 rows, in campaign order. An empty cart gives
        // metadata and an empty list.
        item.campaigns.forEach { campaign ->
            campaign.items.forEach { cartItem ->
                items.add(
                    CartItemDatabaseModel(
                        cartItem.simpleSku,
                        cartItem.configSku,
                        cartItem.colorName,
                        cartItem.imageUrl,
                        cartItem.quantity,
                        cartItem.productTitle,
                        cartItem.price,
                        cartItem.priceOriginal,
                        cartItem.size,
                        cartItem.brand,
                        campaign.eventName
                    )
                )
            }
        }

        return CartRoomModel(cartMetadata, items)
    }
}
