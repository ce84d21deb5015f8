/*
 * A link case with a required full URL and an optional app URL. As a data class, it gets value
 * equality, and parceling uses the generated PaperParcelUniversalLink helper.
 */
package de.fenrorel.lounge.solnomex.ui.model

import android.os.Parcel
import paperparcel.PaperParcel

@PaperParcel
data class UniversalLink(
    @JvmField val fullUrl: String,
    @JvmField val appUrl: String?
) : ThbLinkViewModel() {

    companion object {
        @JvmField val CREATOR = PaperParcelUniversalLink.CREATOR
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaperParcelUniversalLink.writeToParcel(this, parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
