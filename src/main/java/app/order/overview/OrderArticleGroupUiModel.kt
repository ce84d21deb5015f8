package app.order.overview

import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize

/**
 * Parcelable value pairing a campaign id and name with an immutable list of its articles.
 */
@Parcelize
data class OrderArticleGroupUiModel(
    val campaignId: String,
    val campaignName: String,
    val articles: ImmutableList<OrderArticleUiModel>,
) : Parcelable
