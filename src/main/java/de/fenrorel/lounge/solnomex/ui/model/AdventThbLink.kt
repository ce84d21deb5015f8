/*
 * THB link that carries only the Advent Calendar url; the generated PaperParcelAdventThbLink both
 * writes it and, through CREATOR, reads it back.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcel
import android.os.Parcelable
import paperparcel.PaperParcel

/**
 * Special "THB link" used to open Advent Calendar
 */
@PaperParcel
data class AdventThbLink(@JvmField val url: String) : ThbLinkViewModel() {

    companion object {
        /**
         * Static field Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdventThbLink> = PaperParcelAdventThbLink.CREATOR
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        PaperParcelAdventThbLink.writeToParcel(this, dest, flags)
    }

    override fun describeContents() = 0
}
