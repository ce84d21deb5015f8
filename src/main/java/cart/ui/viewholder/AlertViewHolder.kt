package cart.ui.viewholder

import android.view.View
import android.widget.TextView
import app.multiadapter.BaseViewHolder
import app.ui.model.CartDeliveryPromise
import uimodel.IdentifiableUiModel

/**
 * The cart's delivery-promise row (CartViewTypeItem kind 1): the promise text with its icon on the
 * promise's background.
 */
class AlertViewHolder(view: View) : BaseViewHolder(view) {

    private val promiseText: TextView = view.findViewById(android.R.id.text1)

    override fun bind(item: IdentifiableUiModel) {
        val promise = item as CartDeliveryPromise
        itemView.setBackgroundResource(promise.background)
        promiseText.text = promise.promiseString
        promiseText.setCompoundDrawablesRelativeWithIntrinsicBounds(promise.icon ?: 0, 0, 0, 0)
    }
}
