/*
 * Form field holding free text on top of the options data. A null or empty string counts as
 * unanswered, and `reset` sets the empty string and clears the answered flag. The string is
 * parceled after the data written by `OptionsField` and read back from the same position.
 */
package form.field;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.catalog.uimodel.ParcelableCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class TextField extends OptionsField {

    public final boolean hasValue() {
        return !TextUtils.isEmpty((CharSequence) this.value);
    }

    public final void reset() {
        this.value = "";
        this.answered = false;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    public static final Parcelable.Creator<TextField> CREATOR = (Parcelable.Creator) new ParcelableCreator(6);

    /**
     * `value` stays null here until `reset` or `setValue`. `TextUtils.isEmpty` treats null as
     * empty, so `hasValue` is false.
     */
    public TextField(JSONObject object) throws JSONException {
        super(object);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The cast accepts a `String` or null, and `writeString` stores either one.
        parcel.writeString((String) this.value);
    }

    public TextField(Parcel parcel) {
        super(parcel);
        this.value = parcel.readString();
    }
}
