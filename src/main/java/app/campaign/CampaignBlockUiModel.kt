/*
 * Parcelable model of one campaign block. Its view type comes from the block type through
 * BlockUiModel, and its id from the campaign ID. Equality, hashing and toString are written out by
 * hand over all ten constructor values, so adding a field means updating all three. brands is a
 * @RawValue list, so Parcelize writes it with Parcel.writeValue and its elements must be types
 * that call supports.
 */
package app.campaign

import android.os.Parcelable
import app.loyalty3.ArticleSummary
import app.model.parcel2.DeliveryPromiseViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
class CampaignBlockUiModel(
        override val properties: BaseProperties,
        val campaignId: String,
        val discount: Discount?,
        val campaignStartTimeInMillis: Long?,
        val campaignEndTimeInMillis: Long?,
        val title: String?,
        val deliveryPromise: DeliveryPromiseViewModel?,
        val hasLogo: Boolean,
        val plusBenefit: ArticleSummary?,
        val brands: @RawValue ImmutableList<*>
) : BlockUiModel(properties), Parcelable {

    /**
     * Widened from String.hashCode, so equal campaign IDs always give equal ids. As a body
     * property it is not parcelled and is recomputed from campaignId when rebuilt.
     */
    private val stableId: Long = campaignId.hashCode().toLong()

    /**
     * False both when plusBenefit is null and when it is not featured.
     */
    val hasPlusBenefit: Boolean
        get() = plusBenefit?.isFeatured ?: false

    override val id get() = stableId


    /**
     * stableId and hasPlusBenefit are left out, since both follow from compared values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignBlockUiModel) return false

        return properties == other.properties &&
                campaignId == other.campaignId &&
                discount == other.discount &&
                campaignStartTimeInMillis == other.campaignStartTimeInMillis &&
                campaignEndTimeInMillis == other.campaignEndTimeInMillis &&
                title == other.title &&
                deliveryPromise == other.deliveryPromise &&
                hasLogo == other.hasLogo &&
                plusBenefit == other.plusBenefit &&
                brands == other.brands
    }

    /**
     * Folds the same fields as equals, with null counted as 0, so equal instances always hash
     * equal. 31 * result and result * 31 give the same value.
     */
    override fun hashCode(): Int {
        var result = properties.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = result * 31 + (discount?.hashCode() ?: 0)
        result = 31 * result + (campaignStartTimeInMillis?.hashCode() ?: 0)
        result = result * 31 + (campaignEndTimeInMillis?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = 31 * result + (deliveryPromise?.hashCode() ?: 0)
        result = result * 31 + hasLogo.hashCode()
        result = 31 * result + (plusBenefit?.hashCode() ?: 0)
        result = 31 * result + brands.hashCode()
        return result
    }

    /**
     * Lists the constructor values only, not the derived id or plus flag.
     */
    override fun toString() = "CampaignBlockUiModel(properties=$properties, campaignId=$campaignId, discount=$discount, campaignStartTimeInMillis=$campaignStartTimeInMillis, campaignEndTimeInMillis=$campaignEndTimeInMillis, title=$title, deliveryPromise=$deliveryPromise, hasLogo=$hasLogo, plusBenefit=$plusBenefit, brands=$brands)"
}
