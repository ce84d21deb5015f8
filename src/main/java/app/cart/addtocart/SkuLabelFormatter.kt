/*
 * Builds a size option model for a SKU. Its label starts with the localized SKU label and the size
 * name and adds at most one parenthesised note. The one-size flag wins over the recommended flag,
 * and the fourth model argument is true when either flag is set.
 */
package app.cart.addtocart

import androidx.compose.runtime.d0_2
import app.resources2.ResourceText
import minonia.MinoNiaSizeUiModel

class SkuLabelFormatter(val resourceProvider: ResourceText, kind: Int) {

    fun createSkuOption(
        sku: String,
        name: String,
        isOneSize: Boolean = false,
        showRecommended: Boolean = false
    ): MinoNiaSizeUiModel {
        val skuLabel = resourceProvider.getString(R.string.article_preview_information_sku_value)
        val oneSizeLabel = resourceProvider.getString(R.string.cart_one_size_label)
        val recommendedLabel = resourceProvider.getString(R.string.cart_recommended_size_attention_title)
        // Example: with isOneSize and showRecommended both true, only the one-size note appears,
        // because that branch is tested first.
        val label = if (isOneSize) {
            "$skuLabel $name ($oneSizeLabel)"
        } else if (showRecommended) {
            "$skuLabel $name ($recommendedLabel)"
        } else {
            d0_2.j(skuLabel, " ", name)
        }
        return MinoNiaSizeUiModel(sku, name, label, isOneSize || showRecommended, true, false)
    }
}

/** A size as the fit-info sheet lists it (LoadFitInfoAction): the formatter's plain option. */
fun createSkuOption(formatter: SkuLabelFormatter, sku: String, name: String): MinoNiaSizeUiModel =
    formatter.createSkuOption(sku, name)
