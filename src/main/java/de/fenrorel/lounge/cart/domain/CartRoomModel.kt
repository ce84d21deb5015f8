/*
 * Holds one cart metadata row and its item rows, as CartRoomConverter builds them.
 */
package de.fenrorel.lounge.cart.domain

import de.fenrorel.lounge.data.room.cart.CartItemDatabaseModel
import de.fenrorel.lounge.data.room.cart.CartMetadataDatabaseModel

class CartRoomModel(
    val metadata: CartMetadataDatabaseModel,
    val items: List<CartItemDatabaseModel>
)
