/*
 * Carries the campaign identity, display data and filter state for a campaign catalog, and writes
 * them to an Android Parcel in a fixed field order. The two with-methods return copies, so callers
 * through CatalogFilter can swap the filter or sort without mutating this instance. Nullable
 * values that Parcel can't write directly get a 0/1 marker first.
 */
package app.catalog.uimodel

import android.net.Uri
import android.os.Parcel
import de.fenrorel.lounge.catalog.model.SortType
import de.fenrorel.lounge.customer.data.UserGender
import filter.ui.model.FilterSelectionUiModel
import app.loyalty3.ArticleSummary
import app.parcel2.ParcelCreatorDispatcher

data class CampaignCatalogPresenterArgs(
    val campaignId: String,
    val imageUrl: String? = null,
    val campaignName: String? = null,
    val deeplink: Uri?,
    val endTimeInMillis: Long? = null,
    val isFromTopDealsCarousel: Boolean = false,
    val plusBenefit: ArticleSummary? = null,
    override val filterSelectionUiModel: FilterSelectionUiModel? = null,
    override val sortType: SortType? = null,
    override val selectedGender: UserGender?,
) : CatalogFilter() {
    override fun withPrice(price: FilterSelectionUiModel?) = copy(filterSelectionUiModel = price)
    override fun withSortType(type: SortType?) = copy(sortType = type)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignId)
        parcel.writeString(imageUrl)
        parcel.writeString(campaignName)
        parcel.writeParcelable(deeplink, flags)
        // A nullable Long needs a presence marker. For example, null writes just 0, and 5000
        // writes 1 and then 5000.
        if (endTimeInMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTimeInMillis)
        }
        // The Boolean is stored as an Int, 1 for true and 0 for false.
        parcel.writeInt(if (isFromTopDealsCarousel) 1 else 0)
        parcel.writeParcelable(plusBenefit, flags)
        parcel.writeParcelable(filterSelectionUiModel, flags)
        parcel.writeParcelable(sortType, flags)
        if (selectedGender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(selectedGender.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorDispatcher<CampaignCatalogPresenterArgs>(15)
    }
}
