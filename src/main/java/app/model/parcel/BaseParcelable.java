/*
 * Parcelable base that carries a label and a string list of tags. The Parcel constructor reads
 * them in the order writeToParcel writes them, so subclasses must append their own fields after
 * super.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public abstract class BaseParcelable implements Parcelable {
    public String label;
    public ArrayList tags;

    public BaseParcelable(Parcel parcel) {
        this.label = parcel.readString();
        this.tags = parcel.createStringArrayList();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        parcel.writeStringList(this.tags);
    }

    public BaseParcelable() {}
}
