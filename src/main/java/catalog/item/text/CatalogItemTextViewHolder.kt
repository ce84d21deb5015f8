/*
 * Binds a Product into an article card: benefit content, brand name, formatted original and sale
 * prices, price hint, image and label. The name views come from a PriceBinding made from the same
 * card root. Prices are formatted through the AppRepository that a TaggedWrapper holds alongside
 * the card. Card clicks go to a ClickActionListener until unbindListeners clears them.
 */
package catalog.item.text

import adapter.AdapterLookup
import app.multiadapter.BindingViewHolder
import uimodel.IdentifiableUiModel
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.catalog.binding.ArticleCardBinding
import app.catalog.uimodel.Product
import app.helpers.AppRepository
import app.helpers.TaggedWrapper
import app.ui.click.ClickActionListener
import app.ui.support.LoungeUiUtils
import callbacks.LoadCallbacks
import delegates.SingleFactory
import imageview.ImageViewLoader
import factories.GroupFactory

class CatalogItemTextViewHolder (binding: ArticleCardBinding, priceTextFormatter: AppRepository) :
    BindingViewHolder<ArticleCardBinding>(binding) {

    /**
     * Built from binding.root with CatalogItemTextBindingFunction, so nameBinding's views live
     * inside this card.
     */
    val nameBinding by SingleFactory.viewBinding(binding.root, CatalogItemTextBindingFunction.bindFunction)
    val priceBinder = TaggedWrapper(binding, priceTextFormatter)

    override fun bindListeners(brandName: IdentifiableUiModel, priceInfo: AdapterLookup) {
        val product = brandName as Product
        articleBinding.root.setOnClickListener(ClickActionListener(priceInfo, product, this, 3))
    }

    override fun unbindListeners() {
        articleBinding.root.setOnClickListener(null)
    }

    override fun bind(productAvailability: ViewBinding, lookup: IdentifiableUiModel) {
        val articleCard = productAvailability as ArticleCardBinding
        val product = lookup as Product
        articleCard.composeView.run {
            // INVISIBLE rather than GONE keeps the compose view's space in the layout when the
            // product has no priceInfo.
            visibility = if (product.priceInfo == null) View.INVISIBLE else View.VISIBLE
            product.priceInfo?.let { LoungeUiUtils.setBenefitContent(articleCard.composeView, it) }
        }
        nameBinding.priceText.text = product.brandName
        GroupFactory.setVisible(nameBinding.titleText, false)
        val priceCard = priceBinder.binding as ArticleCardBinding
        val priceLayout = priceCard.priceLayout
        val originalPrice = product.originalPrice
        val formatter = priceBinder.formatter as AppRepository
        (priceLayout.originalPriceText as TextView).text = originalPrice?.let { formatter.formatOriginalPrice(it) }
        val salePrice = product.salePrice
        (priceLayout.salePriceText as TextView).text = salePrice?.let { formatter.formatSalePrice(it) }
        (priceLayout.priceHintText as TextView).visibility = if (product.isPriceHintVisible) View.VISIBLE else View.GONE
        product.imageUrl?.let { ImageViewLoader.load(priceCard.image, it, LoadCallbacks(27)) }
        val label = priceCard.labelLayout.labelText
        label.visibility = if (!product.isLabelVisible) View.GONE else View.VISIBLE
        // The label text is always the same string resource; only its visibility depends on the
        // product.
        label.text = label.context.getText(2131952337)
    }
}
