/*
 * Data for one recent-article row, with its prices already formatted as text.
 */
package app.recent.list

import android.text.SpannableStringBuilder
import app.loyalty3.PlusBenefitUiModel
import app.evnero.RecentArticle
import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel
import de.fenrorel.lounge.recent.RecentArticlesGroup

/**
 * campaign may be null, but the add-to-cart click dereferences it with !!. contentDescription is
 * set on the row container.
 */
data class RecentArticleUiModel(
    val article: RecentArticle,
    val campaign: CampaignDataModel?,
    val group: RecentArticlesGroup,
    val formattedOriginalPrice: SpannableStringBuilder?,
    val originalPrice: String?,
    val salePrice: String?,
    val loyaltyPlusBenefitUiModel: PlusBenefitUiModel?,
    val isAddToCartEnabled: Boolean,
    val contentDescription: String,
)
