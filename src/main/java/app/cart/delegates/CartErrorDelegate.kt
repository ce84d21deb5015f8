/*
 * Supplies the error rows of the cart list. createViewHolder inflates one ErrorViewBinding and
 * wires both buttons to the constructor callbacks once. Each later bind only swaps the text, the
 * image visibility and which button shows, so a recycled holder keeps its listeners.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.multiadapter.BaseViewHolder
import app.multiadapter.ViewHolderFactory
import app.ui.model.EmptyCartUiModel
import app.ui.model.TextImageState
import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool
import de.fenrorel.lounge.databinding.ErrorViewBinding
import uimodel.IdentifiableUiModel

/**
 * The cart's full-screen error row (empty cart or loading error): its text and image come from
 * the item; the empty cart offers the way home, the loading error a retry.
 */
class CartErrorDelegate(
    val onRetryClick: () -> Unit,
    val onHomeClick: () -> Unit,
) : ViewHolderFactory {

    /**
     * The view type is the enum's ordinal, so reordering the CartViewTypePool constants changes
     * this number.
     */
    override fun viewType(): Int = CartViewTypePool.VIEW_TYPE_ERROR.ordinal

    override fun createViewHolder(inflater: LayoutInflater, parentView: ViewGroup): BaseViewHolder {
        val binding = ErrorViewBinding.inflate(inflater, parentView, false)
        binding.errorRetryButton.setOnClickListener { onRetryClick() }
        binding.errorHomeButton.setOnClickListener { onHomeClick() }
        return object : BaseViewHolder(binding.root) {
            override fun bind(item: IdentifiableUiModel) {
                // An item that is not a TextImageState throws ClassCastException here.
                val state = item as TextImageState
                binding.errorTextView.setText(state.textResId)
                binding.errorImage.isVisible = state.isImageVisible
                // Exactly one of home and retry shows: an EmptyCartUiModel gets home, any other
                // state gets retry, and the custom button is always hidden.
                binding.errorHomeButton.isVisible = item is EmptyCartUiModel
                binding.errorRetryButton.isVisible = item !is EmptyCartUiModel
                binding.errorCustomButton.isVisible = false
            }
        }
    }
}
