/*
 * Room entity for one row of the campaigns table, keyed by identifier; CampaignDao writes and
 * reads these rows.
 */
package de.fenrorel.lounge.data.room.campaign

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "campaigns")
data class CampaignDataModel(
    @PrimaryKey
    val identifier: String,
    val name: String,
    val bannerText: String?,
    val defaultImage: String?,
    val wideImage: String?,
    val image1x1: String?,
    val image1x2: String?,
    val image2x1: String?,
    val image2x2: String?,
    val discountPrefix: String?,
    val discountValue: String?,
    val startDate: Long,
    val endDate: Long,
    val deliveryFrom: Long?,
    val deliveryTo: Long?,
    val specialTimer: Boolean,
    val appendBrand: Boolean,
    val shortenDelivery: Boolean
)
