/*
 * Form answer that always reports itself answered but yields no value; both constructors pass
 * their arguments straight to TypedField, adding nothing of their own.
 */
package app.json6;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreatorDispatcher;
import form.field.TypedField;

import org.json.JSONException;
import org.json.JSONObject;

public final class AlwaysValidAnswer extends TypedField {
    public AlwaysValidAnswer(JSONObject json, int type) throws JSONException {
        super(json, type);
    }

    public static final Parcelable.Creator<AlwaysValidAnswer> CREATOR = new ParcelCreatorDispatcher(5);

    public AlwaysValidAnswer(Parcel parcel, int type) {
        super(parcel, type);
    }

    @Override
    public boolean hasValue() {
        // Returns true whatever value holds, while getValue below returns null.
        return true;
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
