/*
 * A ThbLinkViewModel case with no fields; parceling goes through the generated
 * PaperParcelInvalidLink helper, and its CREATOR rebuilds instances when read back.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcel
import paperparcel.PaperParcel

@PaperParcel
class InvalidLink : ThbLinkViewModel() {

    companion object {
        @JvmField val CREATOR = PaperParcelInvalidLink.CREATOR
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelInvalidLink.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
