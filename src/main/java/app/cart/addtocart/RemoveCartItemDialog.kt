package app.cart.addtocart

import android.os.Bundle
import app.async.ArgumentDelegate
import app.ui.base.BaseBrandFilterFragment
import app.ui.model.CartItem as CartItemUiModel

/**
 * Sends the removal result when the positive button confirms it. The parent fragment applies the
 * removal.
 */
class RemoveCartItemDialog : BaseBrandFilterFragment() {

    var cartItem: CartItemUiModel? by ArgumentDelegate(null, null, CartItemUiModel::class.java, false)
    var itemIndex: Int by ArgumentDelegate(null, null, Int::class.javaObjectType, false)

    /**
     * Cancelling sends no result, so the item stays in the cart.
     */
    override fun onCancelHook() {}

    override fun onViewCreatedHook() {
        sendRemovalResult()
    }

    /**
     * These bundle keys must match the keys the parent reads under ITEM_REMOVAL_CONFIRMED.
     */
    private fun sendRemovalResult() {

        val result = Bundle().apply {
            putParcelable(REMOVED_ITEM_MODEL, cartItem)
            putInt(ITEM_INDEX_TO_REMOVE, itemIndex)
        }

        // Sending the result to the parent fragment using Fragment Result API and a unique key.
        parentFragmentManager.setFragmentResult(ITEM_REMOVAL_CONFIRMED, result)
    }

    companion object {
        const val ITEM_REMOVAL_CONFIRMED = "ITEM_REMOVAL_CONFIRMED"
        const val REMOVED_ITEM_MODEL = "REMOVED_ITEM_MODEL"
        const val ITEM_INDEX_TO_REMOVE = "ITEM_INDEX_TO_REMOVE"
    }
}
