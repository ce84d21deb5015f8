/*
 * Bundles an article with its campaign and optional product page extras, such as delivery promise,
 * color variants, experiments, selected simple and size advice.
 */
package app.pdp.experiments

import app.enummap.Article
import app.parcel.sizes.ArticleDeliveryPromise
import app.parcel.sizes.ArticleSimple
import app.ui.model2.SizeAdvice
import de.fenrorel.lounge.catalog.data.model.Categories

/**
 * Only article, campaignId and campaignName have no default, so campaignName must always be passed
 * even though it may be null. Every other field defaults to null or false.
 */
data class ProductDetails(
    val article: Article,
    val campaignId: String,
    val campaignEndTime: Long? = null,
    val deliveryInfo: ArticleDeliveryPromise? = null,
    val appendBrandname: Boolean = false,
    val campaignCategories: List<Categories>? = null,
    val campaignName: String?,
    val isShortenDelivery: Boolean = false,
    val colorVariants: List<Article>? = null,
    val experiments: PdpExperiments? = null,
    val selectedSimple: ArticleSimple? = null,
    val sizeAdvice: SizeAdvice? = null,
    val manufacturingProductSheetUrl: String? = null
)
