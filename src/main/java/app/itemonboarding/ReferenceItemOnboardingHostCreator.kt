/*
 * Rebuilds a ReferenceItemOnboardingHost from a Parcel by reading one string and passing it to
 * valueOf. A null string throws through !!. newArray returns an all-null array of the requested
 * size.
 */
package app.itemonboarding

import android.os.Parcel
import android.os.Parcelable
import de.fenrorel.lounge.pdp.ui.itemonboarding.ReferenceItemOnboardingHost

class ReferenceItemOnboardingHostCreator : Parcelable.Creator<ReferenceItemOnboardingHost> {
    override fun createFromParcel(source: Parcel): ReferenceItemOnboardingHost =
        ReferenceItemOnboardingHost.valueOf(source.readString()!!)

    override fun newArray(size: Int): Array<ReferenceItemOnboardingHost?> =
        arrayOfNulls(size)
}
