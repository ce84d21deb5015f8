/*
 * Holds display data for one recommended campaign as an identifiable UI model. Equality and
 * hashing cover all six fields, so two instances with one campaign id but, say, a different title
 * are unequal yet share the same id.
 */
package app.lounge.support

import app.campaign.Discount
import app.model.parcel2.DeliveryPromiseViewModel
import uimodel.IdentifiableUiModel

class RecommendedCampaignUiModel(
    val campaignId: String,
    val title: String?,
    val image: String?,
    val campaignEndTimeInMillis: Long?,
    val discount: Discount?,
    val deliveryPromise: DeliveryPromiseViewModel?
) : IdentifiableUiModel {

    /**
     * The String hash widened to Long, so ids stay within Int range and different campaign ids can
     * collide; for example "a" gives 97.
     */
    override val id = campaignId.hashCode().toLong()
    override val type: Int
        get() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedCampaignUiModel) return false
        if (campaignId != other.campaignId) return false
        if (title != other.title) return false
        if (image != other.image) return false
        if (campaignEndTimeInMillis != other.campaignEndTimeInMillis) return false
        if (discount != other.discount) return false
        if (deliveryPromise != other.deliveryPromise) return false
        return true
    }

    /**
     * Folds the fields with factor 31 in the same order as equals; a null field adds 0, so equal
     * objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (campaignEndTimeInMillis?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (deliveryPromise?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecommendedCampaignUiModel(campaignId=$campaignId, title=$title, image=$image, campaignEndTimeInMillis=$campaignEndTimeInMillis, discount=$discount, deliveryPromise=$deliveryPromise)"
    }
}
