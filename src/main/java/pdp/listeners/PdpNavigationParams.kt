/*
 * Carries everything needed to open a product page and flattens it into a Parcel field by field.
 * PdpParcelCreator with kind 1 rebuilds it by reading the same sequence and passing the values
 * positionally to the constructor, so both sides must change together. Nullable enums and lists
 * are written with a leading 1/0 presence flag.
 */
package pdp.listeners

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.article.domain.model.ArticleSource
import de.fenrorel.lounge.customer.data.UserGender

data class PdpNavigationParams(
    val sku: String,
    val name: String? = null,
    val brand: String? = null,
    val images: List<String>? = null,
    val campaignId: String,
    val articleSource: ArticleSource,
    val price: String? = null,
    val priceOriginal: String? = null,
    val parentCategories: String? = null,
    val childCategories: String? = null,
    val sizeFilters: List<String>? = null,
    val recoTrackingParam: String? = null,
    val currentImagePosition: Int = 0,
    val campaignEarlyAccessState: String? = null,
    val isCrossCampaignFilter: Boolean = false,
    val isCrossBrandFilter: Boolean = false,
    val tabGender: UserGender? = null,
    val mediaList: List<PdpNavigationMedia>? = null,
    val carouselTopicId: String? = null,
) : Parcelable {

    /** The navigation index the product page tracks (as positionNumber): the opened image's position. */
    val index: Int get() = currentImagePosition

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the argument order read in PdpParcelCreator; moving or
     * adding one field shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sku)
        dest.writeString(name)
        dest.writeString(brand)
        // writeStringList also accepts null, and createStringArrayList on the reading side gives
        // null back.
        dest.writeStringList(images)
        dest.writeString(campaignId)
        // The enum is stored by constant name and restored with enumValueOf, which throws for a
        // name that matches no constant.
        dest.writeString(articleSource.name)
        dest.writeString(price)
        dest.writeString(priceOriginal)
        dest.writeString(parentCategories)
        dest.writeString(childCategories)
        dest.writeStringList(sizeFilters)
        dest.writeString(recoTrackingParam)
        dest.writeInt(currentImagePosition)
        dest.writeString(campaignEarlyAccessState)
        // Booleans travel as ints, and the reader treats any non-zero value as true.
        dest.writeInt(if (isCrossCampaignFilter) 1 else 0)
        dest.writeInt(if (isCrossBrandFilter) 1 else 0)
        if (tabGender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(tabGender.name)
        }
        // The list is written as flag, size, then each item inline with no per-item marker; two
        // items give 1, 2, url1, desc1, url2, desc2.
        if (mediaList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mediaList.size)
            for (media in mediaList) {
                media.writeToParcel(dest, flags)
            }
        }
        dest.writeString(carouselTopicId)
    }

    companion object {

        @JvmField
        val CREATOR = PdpParcelCreator(1)
    }
}
