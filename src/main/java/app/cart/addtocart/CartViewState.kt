/*
 * The cart screen's state, holding the loaded cart's model or a full-screen error instead;
 * parcelable for a Bundle.
 */
package app.cart.addtocart

import android.os.Parcelable
import app.ui.model.CartUiModel
import app.ui.model.CartListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartViewState(
    val cartUiModel: CartUiModel? = null,
    val fullscreenError: CartListItem? = null
) : Parcelable
