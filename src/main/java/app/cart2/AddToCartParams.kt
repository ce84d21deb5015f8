/*
 * Carries an add-to-cart request (SKUs, campaign, chosen size and colour, quantity, display texts,
 * and screen and source context) as a Parcelable. writeToParcel flattens the fields in one fixed
 * order, and the shared ParcelableCreator must read them back in exactly that order, because a
 * Parcel stores values without field names. Nullable strings rely on writeString's own null
 * handling. The nullable enum, index, list and nested simple each write a 0 first when they are
 * null.
 */
package app.cart2

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.compose.runtime.d0_2
import app.dispatch.ParcelableCreator
import app.parcel.sizes.ArticleSimple
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType
import de.fenrorel.lounge.tracking.ga.ScreenNames

data class AddToCartParams(
    val simpleSku: String?,
    val configSku: String,
    val campaignId: String,
    val selectedSize: String? = null,
    val selectedColor: String? = null,
    val quantity: Int,
    val recoTrackingParam: String? = null,
    val imageUrl: String?,
    val brandName: String? = null,
    val productTitle: String?,
    val salePrice: String? = null,
    val originalPrice: String? = null,
    val formattedOriginalPrice: CharSequence? = null,
    val onlyFewLeftShown: Boolean,
    val campaignName: String?,
    val screenView: String,
    val screenName: ScreenNames,
    val articleSource: ArticleSource,
    val isQuickBuy: Boolean = false,
    val isOneSize: Boolean = false,
    val oneSizeSimple: String?,
    val loyaltyBenefitType: LoyaltyBenefitType?,
    val shouldShowSuccessDialog: Boolean,
    val isCrossCampaignFilter: Boolean = false,
    val isCrossBrandFilter: Boolean = false,
    val isFromTopPicks: Boolean = false,
    val index: Int? = null,
    val itemOnboardingKey: String? = null,
    val measureDescriptionElements: List<Parcelable>?,
    val recommendedSimple: ArticleSimple? = null,
) : Parcelable {

    companion object {
        // Shared creator; index 6 selects this type.
        @JvmField
        val CREATOR: Parcelable.Creator<*> = ParcelableCreator(6)
    }

    /**
     * Returning 0 declares that no file descriptors or other special objects are among the written
     * contents.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(simpleSku)
            writeString(configSku)
            writeString(campaignId)
            writeString(selectedSize)
            writeString(selectedColor)
            writeInt(quantity)
            writeString(recoTrackingParam)
            writeString(imageUrl)
            writeString(brandName)
            writeString(productTitle)
            writeString(salePrice)
            writeString(originalPrice)
            // TextUtils keeps the CharSequence's parcelable spans, which writeString would drop,
            // and it also accepts null.
            TextUtils.writeToParcel(formattedOriginalPrice, this, flags)
            writeInt(if (onlyFewLeftShown) 1 else 0)
            writeString(campaignName)
            writeString(screenView)
            // Enums are written by constant name, so renaming a constant changes the string the
            // reading side has to map back. Both enums here are non-null, so no presence flag
            // comes first.
            writeString(screenName.name)
            writeString(articleSource.name)
            writeInt(if (isQuickBuy) 1 else 0)
            writeInt(if (isOneSize) 1 else 0)
            writeString(oneSizeSimple)
            // An explicit flag is needed because name cannot be taken from null. Null writes only
            // 0, and a value writes 1 followed by its name.
            when (loyaltyBenefitType) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeString(loyaltyBenefitType.name)
                }
            }
            writeInt(if (shouldShowSuccessDialog) 1 else 0)
            writeInt(if (isCrossCampaignFilter) 1 else 0)
            writeInt(if (isCrossBrandFilter) 1 else 0)
            writeInt(if (isFromTopPicks) 1 else 0)
            when (index) {
                null -> writeInt(0)
                else -> d0_2.s(this, 1, index)
            }
            writeString(itemOnboardingKey)
            // A 0 marks null, while an empty list writes 1, 0, so the two stay distinct. A
            // two-element list writes 1, 2, then each element, with its class name, through
            // writeParcelable.
            when (measureDescriptionElements) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(measureDescriptionElements.count())
                    measureDescriptionElements.forEach { writeParcelable(it, flags) }
                }
            }
            when (recommendedSimple) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    // The nested simple writes its fields inline without a class name, unlike the
                    // list elements, so the reader must already know the type is ArticleSimple.
                    recommendedSimple.writeToParcel(this, flags)
                }
            }
        }
    }
}
