/*
 * Integer-valued form answer that adds only Parcelable wiring to IntField: a CREATOR built with
 * argument 6 and a describeContents of 0, reporting no file descriptors.
 */
package app.json6;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreatorDispatcher;
import form.field.IntField;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChoiceAnswer extends IntField {
    public ChoiceAnswer(JSONObject json) throws JSONException {
        super(json);
    }

    public ChoiceAnswer(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<ChoiceAnswer> CREATOR = new ParcelCreatorDispatcher(6);

    @Override
    public int describeContents() {
        return 0;
    }
}
