/*
 * Binds a recommendation item model onto a product card in a recycled list. Two view bindings over
 * the holder's view are filled on each bind with the prices, benefit label, image, sustainability
 * caption and energy label. Clicks on the card and on the energy label are forwarded to this
 * holder through listeners tagged 1 and 3. Each view state is set in both cases, because a
 * recycled holder still carries the previous item's visibility, flags and listeners.
 */
package app.catalog3

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.datastore.preferences.protobuf.x0_2
import app.catalog.binding.ListItemBinding as EnergyLabelBinding
import app.catalog.uimodel.EnergyLabelInfoUiModel
import app.image.loadImageWithPlaceholder
import app.ui.support.LoungeUiUtils
import app.parcel.sizes.PdpRecoItemUiModel
import app.helpers.AppRepository as PriceFormatter
import app.ui.image.isProductImageLoaded
import app.ui.recycler.BaseViewHolder
import views.setVisible
import app.binding.viewBinding
import com.google.android.gms.measurement.internal.z_2
import de.fenrorel.lounge.R
import pdp.listeners.ActionClickListener
import pdp.listeners.RecommendationCallback
import pdp.media.MultiActionClickListener

internal class CatalogItemViewHolder(
    view: View,
    val listener: RecommendationCallback,
    val priceFormatter: PriceFormatter,
) : BaseViewHolder(view) {

    /**
     * Set by every bind, and read later by the click listeners; reading it before the first bind
     * throws because it is lateinit.
     */
    lateinit var itemUiModel: PdpRecoItemUiModel

    val rootBinding by view.viewBinding(RecoSuggestionsBindFunction)
    private val nameBinding by view.viewBinding(CatalogItemTextBindFunction)

    override fun bind(item: Any) {
        val itemUiModel = item as PdpRecoItemUiModel
        this.itemUiModel = itemUiModel

        // Card clicks reach this holder with action id 1, and a new listener is attached on every
        // bind.
        rootBinding.root.setOnClickListener(MultiActionClickListener(1, this))

        val benefit = itemUiModel.loyaltyBenefitUiModel
        benefit?.let { LoungeUiUtils.setBenefitContent(rootBinding.composeView, it) }
        // The compose view is INVISIBLE, so it keeps its space, whenever the plus label text is
        // null or blank, even if benefit content was set just above.
        rootBinding.composeView.visibility =
            if (benefit?.plusLabelText.isNullOrBlank()) View.INVISIBLE else View.VISIBLE

        // Only the brand name goes in as text, into priceText, and titleText is hidden. The badge
        // section then gets the formatted original price and the formatted sale price, or null
        // when there is no sale price, and is shown only when isSalePriceDiffer.
        nameBinding.priceText.text = this.itemUiModel.brandName
        nameBinding.titleText.setVisible(false)

        (rootBinding.badgeSection.errorView as TextView).text = itemUiModel.formattedOriginalPrice
        (rootBinding.badgeSection.contentView as TextView).text =
            itemUiModel.salePrice?.let { priceFormatter.formatSalePrice(it) }
        (rootBinding.badgeSection.container as View).setVisible(itemUiModel.isSalePriceDiffer)

        val imageView = rootBinding.productImage
        // Without an address the load gets null, which cancels a recycled view's request and shows the placeholder.
        imageView.loadImageWithPlaceholder(
            itemUiModel.thumbnailMedia?.url?.takeIf { it.isNotEmpty() },
            R.drawable.ic_image_placeholder_missing_product
        )
        imageView.contentDescription = itemUiModel.thumbnailMedia?.contentDescription
        // Marks the image as loaded only when the media has a non-empty content description.
        imageView.isProductImageLoaded = !itemUiModel.thumbnailMedia?.contentDescription.isNullOrEmpty()

        // The caption is set on every bind but shown only for sustainable items.
        rootBinding.footerSection.textView.apply {
            isVisible = itemUiModel.isSustainable
            setText(R.string.caption_about_sustainability)
        }
        val binding = rootBinding.infoSection
        val energyInfo = itemUiModel.energyLabelInfo
        // Keeps the space reserved when another item of the list shows an energy label.
        binding.root.visibility = when {
            energyInfo != null -> View.VISIBLE
            itemUiModel.isListContainsEnergyLabelItem -> View.INVISIBLE
            else -> View.GONE
        }
        // Only items with energy info rebind the section's children; for other items the old
        // content stays, hidden by the INVISIBLE or GONE state above.
        if (energyInfo != null) {
            binding.bindEnergyEfficiencyClass(energyInfo)
            binding.bindSpecificationText(energyInfo)
        }

        rootBinding.root.contentDescription = itemUiModel.contentDescription
    }

    private fun EnergyLabelBinding.bindEnergyEfficiencyClass(
        energyLabelInfo: EnergyLabelInfoUiModel,
    ) {
        val energyClass = energyLabelInfo.energyEfficiencyClass
        // The image is hidden when there is no efficiency class, and its resource is set only when
        // there is one.
        image.isVisible =
            energyClass != null
        energyClass?.let { image.setImageResource(x0_2.t(it)) }
    }

    private fun EnergyLabelBinding.bindSpecificationText(energyLabelInfo: EnergyLabelInfoUiModel) {
        val energyLabel = energyLabelInfo.energyLabel
        val productSheet = energyLabelInfo.productSheet

        // The title is visible, underlined and clickable when a product sheet or an energy label
        // exists; its clicks reach this holder with action id 3 and the label info.
        title.isVisible = productSheet != null || energyLabel != null
        if (productSheet != null || energyLabel != null) {
            title.paintFlags = title.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            root.setOnClickListener(ActionClickListener(this@CatalogItemViewHolder, 3, energyLabelInfo))
        } else {
            // The masked AND removes only the underline flag. isClickable is reset after the
            // listener is cleared, because setOnClickListener makes a view clickable even when
            // passed null.
            title.paintFlags = title.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            root.setOnClickListener(null)
            root.isClickable = false
        }
    }

    companion object {
        /**
         * Exposes DIFF_CALLBACK to Java as a static field of the holder class.
         */
        @JvmField
        val DIFF_CALLBACK = z_2(18)
    }
}
