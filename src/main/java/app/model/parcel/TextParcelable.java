/*
 * Adds a text string to the base label and tags. It is written after the base fields, and CREATOR
 * comes from the shared ParcelableCreator built with argument 4.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.dispatch.ParcelableCreator;

public final class TextParcelable extends BaseParcelable {
    public static final Parcelable.Creator<TextParcelable> CREATOR = (Parcelable.Creator) new ParcelableCreator(4);
    public String text;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // app.model.parcel.BaseParcelable, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written after the base fields, so it follows the tags list in the parcel.
        parcel.writeString(this.text);
    }

    public TextParcelable() {}

    public TextParcelable(Parcel parcel) {
        super(parcel);
    }
}
