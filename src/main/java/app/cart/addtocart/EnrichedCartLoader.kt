/*
 * Loads the presenter's enriched cart item list, filtered by the given model.
 */
package app.cart.addtocart

import app.ui.model.CartUiModel

class EnrichedCartLoader(val cart: CartPresenter, val filter: CartUiModel) {

    suspend fun load() = cart.getEnrichedCartItemList.buildItemList(filter)
}
