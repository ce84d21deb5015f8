/*
 * Adds a boolean enabled flag to the base label and tags. It is written as one byte after the base
 * fields, and CREATOR comes from the shared ParcelableCreator built with argument 3.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.dispatch.ParcelableCreator;

public final class FlaggedParcelable extends BaseParcelable {
    public static final Parcelable.Creator<FlaggedParcelable> CREATOR = (Parcelable.Creator) new ParcelableCreator(3);
    public boolean enabled;

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero declares no special contents, such as file descriptors.
        return 0;
    }

    @Override // app.model.parcel.BaseParcelable, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte(this.enabled ? (byte) 1 : 0);
    }

    public FlaggedParcelable() {}

    public FlaggedParcelable(Parcel parcel) {
        super(parcel);
    }
}
