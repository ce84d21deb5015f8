package app.order.overview

import android.os.Parcelable
import gj.b_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so the articles list must be parcelable.
 */
@Parcelize
data class OrderArticleGroupUiModel(
    val campaignId: String,
    val campaignName: String,
    val articles: b_2<OrderArticleUiModel>,
) : Parcelable
