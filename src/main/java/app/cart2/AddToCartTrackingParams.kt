/*
 * Holds the analytics values for an add-to-cart event: the screen, product, prices in cents,
 * brand, categories, and flags about media, availability and recommendations. writeToParcel writes
 * these values in one fixed order that the shared creator at index 7 must read back identically.
 * Booleans become the ints 1 or 0, and nullable strings rely on writeString's own null handling
 * with no separate flag.
 */
package app.cart2

import android.os.Parcel
import android.os.Parcelable
import app.dispatch.ParcelableCreator
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.tracking.ga.ScreenNames

data class AddToCartTrackingParams(
    val screenView: String,
    val screenName: ScreenNames,
    val productName: String,
    val campaignName: String?,
    val originalPriceInCents: Int,
    val salePriceInCents: Int,
    val brand: String?,
    val brandCode: String?,
    val category: String?,
    val categoryId: String?,
    val gender: String?,
    val articleSource: ArticleSource,
    val parentCatgories: String?,
    val childCategories: String?,
    val onlyFewLeftShown: Boolean,
    val hasProductVideo: Boolean,
    val simplesSizeAvailability: String?,
    val isSustainable: Boolean,
    val hasTestMedia: Boolean = false,
    val hasMoreColors: Boolean,
    val isItemRecommended: Boolean,
    val isOnboardingRecommended: Boolean,
    val isSupplierSizeAvailable: Boolean = false,
    val energyLabel: String?,
    val carouselTopicId: String? = null,
) : Parcelable {
    companion object {
        // Shared creator; index 7 selects this type.
        @JvmField
        val CREATOR: Parcelable.Creator<*> = ParcelableCreator(7)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(screenView)
            writeString(screenName.name)
            writeString(productName)
            writeString(campaignName)
            // Both prices go out as plain ints in the unit their names state, so no rounding or
            // formatting happens here.
            writeInt(originalPriceInCents)
            writeInt(salePriceInCents)
            writeString(brand)
            writeString(brandCode)
            writeString(category)
            writeString(categoryId)
            writeString(gender)
            // Written by enum constant name, like screenName above, so renaming the constant
            // changes the value the reading side must resolve.
            writeString(articleSource.name)
            writeString(parentCatgories)
            writeString(childCategories)
            // Each boolean from here on is written as 1 for true and 0 for false, so the reader
            // must compare against these ints.
            writeInt(if (onlyFewLeftShown) 1 else 0)
            writeInt(if (hasProductVideo) 1 else 0)
            writeString(simplesSizeAvailability)
            writeInt(if (isSustainable) 1 else 0)
            writeInt(if (hasTestMedia) 1 else 0)
            writeInt(if (hasMoreColors) 1 else 0)
            writeInt(if (isItemRecommended) 1 else 0)
            writeInt(if (isOnboardingRecommended) 1 else 0)
            writeInt(if (isSupplierSizeAvailable) 1 else 0)
            writeString(energyLabel)
            // This is the last value written, so the reading side must read it last as well.
            writeString(carouselTopicId)
        }
    }
}
