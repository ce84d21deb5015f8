/*
 * Holds the display data for one size-picker row: the article, its row type and the prepared
 * texts.
 */
package app.sizepicker2

import android.text.SpannableStringBuilder
import app.parcel.sizes.ArticleSimple
import de.fenrorel.lounge.pdp.sizeselector.adapter.viewholder.SizePickerItemType

data class SizePickerItemUiModel(
    val article: ArticleSimple,
    val type: SizePickerItemType,
    val stockStatusText: String?,
    val formattedOriginalPrice: SpannableStringBuilder?,
    val isSizeRecommendationShown: Boolean,
    val contentDescription: String,
)
