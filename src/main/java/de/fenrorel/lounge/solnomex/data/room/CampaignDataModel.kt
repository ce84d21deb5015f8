/*
 * Holds one campaign as a plain record: identifier, name and the start and end values are
 * required, while every banner, image variant, discount, delivery and flag field is nullable.
 */
package de.fenrorel.lounge.solnomex.data.room

data class CampaignDataModel(
    val identifier: String,
    val name: String,
    val bannerText: String?,
    val defaultImage: String?,
    val wideImage: String?,
    val image1x1: String?,
    val image1x2: String?,
    val image2x1: String?,
    val image2x2: String?,
    val discountLabel: String?,
    val discountValue: String?,
    val startDate: Long,
    val endDate: Long,
    val deliveryPromiseType: String?,
    val isHidden: Boolean?,
    val hasLogo: Boolean?,
)
