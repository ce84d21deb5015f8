/*
 * Form field holding a single int choice among options, where -1 marks no answer. `reset` returns
 * the value to -1 and clears the answered flag. The int is parceled after the data written by
 * `OptionsField` and read back from the same position.
 */
package form.field;

import android.os.Parcel;
import android.os.Parcelable;

import app.catalog.uimodel.ParcelableCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class IntField extends OptionsField {

    public final boolean hasValue() {
        // Only a non-null value of 0 or more counts. For example, -1 gives false and 2 gives true.
        return (this.value == null || ((Integer) this.value).intValue() < 0) ? false : true;
    }

    public final void reset() {
        this.value = -1;
        this.answered = false;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<IntField> CREATOR = (Parcelable.Creator) new ParcelableCreator(4);

    public IntField(JSONObject object) throws JSONException {
        super(object);
        this.value = -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Unboxing needs a non-null `Integer`, which the constructors and `reset` provide by
        // setting -1 or the parceled int.
        parcel.writeInt((Integer) this.value);
    }

    public IntField(Parcel parcel) {
        super(parcel);
        this.value = parcel.readInt();
    }
}
