package app.cart.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.multiadapter.BaseViewHolder
import app.multiadapter.ViewHolderFactory
import app.ui.model.CartItem
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.data.model.CartItemStatus
import de.fenrorel.lounge.cart.ui.adapter.CartViewTypePool
import de.fenrorel.lounge.databinding.ItemCartBinding
import design.ImageRequestConfig
import imageloading.loadImage
import uimodel.IdentifiableUiModel

/**
 * The cart's item row (item_cart): a CartItem's image, title, colour, price, size and quantity, as
 * ListItemViewHolder's parked cart kind binds them; an item that is no longer available is covered
 * by the overlay and its buttons are disabled; its more button hands the item and its position to
 * [onMoreClick] (the cart's remove dialog), its quantity button the item to [onQuantityClick].
 */
class CartRowDelegate(
    private val onMoreClick: (CartItem, Int) -> Unit,
    private val onQuantityClick: (CartItem) -> Unit,
) : ViewHolderFactory {

    override fun viewType(): Int = CartViewTypePool.VIEW_TYPE_ITEM.ordinal

    override fun createViewHolder(inflater: LayoutInflater, parentView: ViewGroup): BaseViewHolder {
        val binding = ItemCartBinding.inflate(inflater, parentView, false)
        return object : BaseViewHolder(binding.root) {
            override fun bind(item: IdentifiableUiModel) {
                val cartItem = item as CartItem
                val descriptions = cartItem.accessibilityUiModel
                binding.productImage.loadImage(cartItem.thumbnailImageUrl, ImageRequestConfig(27))
                binding.productImage.contentDescription = descriptions.imageContentDescription
                binding.titleText.text = cartItem.title
                binding.subtitleText.text = cartItem.color
                binding.quantityText.text = cartItem.quantity.toString()
                binding.priceText.text = cartItem.price
                binding.priceText.contentDescription = descriptions.priceDescription
                val sizeLabel = binding.sizeText.context.getString(R.string.list_item_view_holder_size_label)
                binding.sizeText.text = "$sizeLabel: ${cartItem.size.replaceFirstChar { it.uppercase() }}"
                val isAvailable = cartItem.status == CartItemStatus.AVAILABLE
                binding.unavailableOverlay.visibility = if (isAvailable) View.GONE else View.VISIBLE
                binding.quantityButton.isEnabled = isAvailable
                binding.moreButton.isEnabled = isAvailable
                binding.moreButton.setOnClickListener { onMoreClick(cartItem, absoluteAdapterPosition) }
                binding.quantityButton.setOnClickListener { onQuantityClick(cartItem) }
                binding.root.isEnabled = isAvailable
            }

            override fun recycle() {
                // A reused row does not show the previous product while the new image loads.
                binding.productImage.setImageDrawable(null)
            }
        }
    }
}
