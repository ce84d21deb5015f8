/*
 * On/off answer that always counts as valid and answered, yields null from getValue, and carries
 * its state in enabled2, parcelled as one byte.
 */
package app.json6;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreatorDispatcher;
import form.field.TypedField;

import org.json.JSONException;
import org.json.JSONObject;

public final class ToggleAnswer extends TypedField {
    public boolean enabled2;

    public ToggleAnswer(JSONObject json, int index) throws JSONException {
        super(json, index);
    }

    public static final Parcelable.Creator<ToggleAnswer> CREATOR = new ParcelCreatorDispatcher(7);

    public ToggleAnswer(Parcel in, int type) {
        super(in, type);
    }

    @Override
    public boolean isValid() {
        // Never fails validation, whatever enabled2 holds.
        return true;
    }

    @Override
    public boolean hasValue() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // true is written as 1 and false as 0.
        out.writeByte(this.enabled2 ? (byte) 1 : (byte) 0);
    }

    @Override
    public void reset() {
        // Only answered is cleared; enabled2 and value keep their contents.
        this.answered = false;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
