/*
 * Rating answer whose value is an Integer with -1 or below meaning unanswered; the value is
 * written to the parcel as an int after the inherited fields.
 */
package app.json6;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreatorDispatcher;
import form.field.TypedField;

import org.json.JSONException;
import org.json.JSONObject;

public final class RatingAnswer extends TypedField {
    public RatingAnswer(JSONObject json, int question) throws JSONException {
        super(json, question);
    }

    public static final Parcelable.Creator<RatingAnswer> CREATOR = new ParcelCreatorDispatcher(12);

    public RatingAnswer(Parcel parcelableObject, int version) {
        super(parcelableObject, version);
    }

    @Override
    public boolean hasValue() {
        // 0 counts as a rating, -1 does not; a null value would throw NullPointerException on
        // unboxing.
        return (Integer) this.value > -1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt((Integer) this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
