/*
 * Groups an optional energy label, manufacturer details and manual URL for the product page, and
 * writes them to a Parcel in that order.
 */
package app.parcel.sizes

import android.os.Parcel
import android.os.Parcelable
import app.catalog.uimodel.EnergyLabelInfoUiModel
import app.catalog.uimodel.ManufacturerDetailsUiModel

data class GpsrPdpUiModel(
    val energyLabelInfoUiModel: EnergyLabelInfoUiModel?,
    val manufacturerDetails: ManufacturerDetailsUiModel?,
    val instructionManualUrl: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable also accepts null, so both nested models take their slot even when
        // absent and the order stays fixed.
        dest.writeParcelable(energyLabelInfoUiModel, flags)
        dest.writeParcelable(manufacturerDetails, flags)
        dest.writeString(instructionManualUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GpsrPdpUiModel> = ModelCreator(3) as Parcelable.Creator<GpsrPdpUiModel>
    }
}
