/*
 * List-valued form answer that adds only Parcelable wiring to ListField: a CREATOR built with
 * argument 3 and a describeContents of 0, reporting no file descriptors.
 */
package app.json6;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreatorDispatcher;
import form.field.ListField;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmptyAnswer extends ListField {
    public EmptyAnswer(JSONObject json) throws JSONException {
        super(json);
    }

    public EmptyAnswer(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<EmptyAnswer> CREATOR = new ParcelCreatorDispatcher(3);

    @Override
    public int describeContents() {
        return 0;
    }
}
