package app.loyalty.api

import badgeview.BadgeComposer
import cart.model.CartItemUiModel
import cart.ui.CartItemAction
import cart.ui.CartItemListener
import cart.ui.CartItemStatusContent
import cartactions.CartItemClickHandler
import com.google.android.gms.internal.measurement.a2
import composables.ComposableContent
import composition.CompositionStrategies
import databinding.ItemCartBinding
import de.fenrorel.lounge.cart.data.model.CartItemStatus
import extensions.GroupFactory

// Kind 1 (the cart row) of ListItemViewHolder, which no file constructs (ViewHolderFactory builds
// kinds 2 to 9, ShopItemFactory kind 0): its branches and the onRecycled override only it uses,
// moved text unchanged out of the build.
abstract class ListItemViewHolderPending {
    // kind 1 of: override fun bind(model: IdentifiableUiModel, listener: ListItemListener) {
            1 -> {
                val cartItem = model as CartItemUiModel
                val cartBinding = binding as ItemCartBinding
                listener as CartItemListener
                cartBinding.quantityButton.setOnClickListener(ClickHandler(listener, 13, cartItem))
                cartBinding.moreButton.setOnClickListener(CartItemClickHandler(listener, cartItem, this, 2))
                GroupFactory.setClickAction(cartBinding.clickArea, CartItemAction(listener, cartItem, this, 0))
                GroupFactory.setClickAction(cartBinding.root, CartItemAction(listener, cartItem, this, 1))
            }

    /**
     * The cart image is cleared so a reused row does not show the previous product while the new
     * image loads.
     */
    override fun onRecycled() {
        when (type) {
            1 -> (binding as ItemCartBinding).productImage.setImageDrawable(null)
        }
    }

    // kind 1 of: override fun unbind() {
            1 -> {
                val cartBinding = binding as ItemCartBinding
                cartBinding.quantityButton.setOnClickListener(null)
                cartBinding.moreButton.setOnClickListener(null)
                cartBinding.clickArea.setOnClickListener(null)
                cartBinding.root.setOnClickListener(null)
            }

    // kind 1 of: final override fun bindBinding(binding: ContentBinding, model: IdentifiableUiModel) {
            1 -> {
                val cartBinding = binding as ItemCartBinding
                val cartItem = model as CartItemUiModel
                val productImage = cartBinding.productImage
                ImageLoader.load(productImage, cartItem.imageUrl, ImageRequestConfig(27))
                val descriptions = cartItem.contentDescriptions
                productImage.contentDescription = descriptions.imageDescription
                cartBinding.titleText.text = cartItem.title
                cartBinding.subtitleText.text = cartItem.subtitle
                val badgeView = cartBinding.badgeView
                val badge = cartItem.badge
                badgeView.visibility = if (badge != null) View.VISIBLE else View.GONE
                val quantity = cartItem.quantity
                cartBinding.quantityText.text = quantity.toString()
                val quantityButton = cartBinding.quantityButton
                // Tint differs once the quantity can no longer be increased.
                a2.O(quantityButton, if (quantity != 5 && !cartItem.isQuantityLimitReached) 2131099926 else 2131099918)
                // Visibility already follows badge presence, so a badge is composed only when one
                // exists.
                if (badge != null) {
                    BadgeComposer.setBadge(badgeView, badge)
                }
                val statusView = cartBinding.statusView
                // The composition strategy is set before setContent so it governs the content
                // composed here.
                statusView.setViewCompositionStrategy(CompositionStrategies.disposeStrategy)
                val status = cartItem.status
                statusView.setContent(ComposableContent(true, 1954369424, CartItemStatusContent(statusView, status, 1)))
                cartBinding.unavailableOverlay.visibility =
                    if (status != CartItemStatus.AVAILABLE) View.VISIBLE else View.GONE
                // The quantity button, more button and row are all enabled only for AVAILABLE. Any
                // other status disables them and shows the overlay.
                quantityButton.isEnabled = status == CartItemStatus.AVAILABLE
                cartBinding.moreButton.isEnabled = status == CartItemStatus.AVAILABLE
                cartBinding.root.isEnabled = status == CartItemStatus.AVAILABLE
                val priceText = cartBinding.priceText
                priceText.text = cartItem.price
                priceText.contentDescription = descriptions.priceDescription
                val sizeText = cartBinding.sizeText
                val sizeLabel = sizeText.context.getString(2131951914)
                val size = cartItem.size?.replaceFirstChar { it.uppercase() }
                // For size "m" and a label "Size", this gives "Size: M". Only the first
                // character is uppercased.
                val sizeWithLabel = if (size == null) "" else "$sizeLabel: $size"
                sizeText.text = sizeWithLabel
                sizeText.contentDescription = "${descriptions.sizeDescription}, $sizeWithLabel"
                val infoText = cartBinding.infoText
                val info = cartItem.info
                // A null info hides the view and also clears its text.
                infoText.visibility = if (info == null) View.GONE else View.VISIBLE
                infoText.text = info
                infoText.contentDescription = descriptions.infoDescription
            }

}
