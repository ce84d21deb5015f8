/*
 * Bundles ten boolean experiment switches for the product page, each off by default, and writes
 * each switch to a Parcel as a single int.
 */
package app.parcel.sizes

import android.os.Parcel
import android.os.Parcelable

/**
 * Because every property has a default, callers can set only the switches they need, and a
 * no-argument call leaves all of them false.
 */
data class PdpExperimentsUiModel(
    val isBrowsingCampaignsFromPdpEnabled: Boolean = false,
    val isFastDeliveryRemoved: Boolean = false,
    val isCrossPlatformJourneyEnabled: Boolean = false,
    val isDayRangeDeliveryEnabled: Boolean = false,
    val shouldShowSizeAdvicePDPMeasurement: Boolean = false,
    val shouldShowReferenceItemOnPdp: Boolean = false,
    val shouldRepositionDeliveryPromise: Boolean = false,
    val isMoreFromSameBrandEnabled: Boolean = false,
    val isGPSRTailorEnabled: Boolean = false,
    val isSimilarArticlesEnabled: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each flag becomes 1 or 0 in declaration order, so the parcel always holds ten ints.
        // Adding, removing or reordering a property shifts every later value unless the reading
        // side changes with it.
        writeInt(if (isBrowsingCampaignsFromPdpEnabled) 1 else 0)
        writeInt(if (isFastDeliveryRemoved) 1 else 0)
        writeInt(if (isCrossPlatformJourneyEnabled) 1 else 0)
        writeInt(if (isDayRangeDeliveryEnabled) 1 else 0)
        writeInt(if (shouldShowSizeAdvicePDPMeasurement) 1 else 0)
        writeInt(if (shouldShowReferenceItemOnPdp) 1 else 0)
        writeInt(if (shouldRepositionDeliveryPromise) 1 else 0)
        writeInt(if (isMoreFromSameBrandEnabled) 1 else 0)
        writeInt(if (isGPSRTailorEnabled) 1 else 0)
        writeInt(if (isSimilarArticlesEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ModelCreator(5) as Parcelable.Creator<PdpExperimentsUiModel>
    }
}
