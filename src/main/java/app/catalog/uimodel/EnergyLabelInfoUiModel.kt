/*
 * Groups an optional product sheet, energy label and efficiency class. Each one is written as a 0
 * flag when null, or as 1 followed by its content.
 */
package app.catalog.uimodel

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreatorDispatcher
import de.fenrorel.lounge.catalog.ui.model.EnergyEfficiencyClass

data class EnergyLabelInfoUiModel(
    val productSheet: EnergyMediaUiModel?,
    val energyLabel: EnergyMediaUiModel?,
    val energyEfficiencyClass: EnergyEfficiencyClass?,
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (productSheet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline without a class name, so the reading side must already know it is an
            // EnergyMediaUiModel.
            productSheet.writeToParcel(parcel, flags)
        }
        if (energyLabel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            energyLabel.writeToParcel(parcel, flags)
        }
        if (energyEfficiencyClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the constant's name is written, so renaming a constant changes the parcel
            // content.
            parcel.writeString(energyEfficiencyClass.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnergyLabelInfoUiModel> = ParcelCreatorDispatcher(23)
    }
}
