/*
 * A block of type SPACE that carries no data of its own beyond its block type; parceling goes
 * through the generated PaperParcelSpaceBlockViewModel helper.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcel
import paperparcel.PaperParcel

@PaperParcel
class SpaceBlockViewModel : BasicSolnoMexBlockViewModel(SolnoMexBlockType.SPACE) {

    companion object {
        @JvmField val CREATOR = PaperParcelSpaceBlockViewModel.CREATOR
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelSpaceBlockViewModel.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
