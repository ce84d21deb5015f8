/*
 * Scale answer read from JSON with an optional point count and end labels; it starts unanswered at
 * -1, and getValue reports stored index 2 as 3, or as 2 when reversed.
 */
package app.json6;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreatorDispatcher;
import form.field.TypedField;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScaleAnswer extends TypedField {
    public String high;
    public String low;
    public int scale;
    public boolean reversed;

    public static final Parcelable.Creator<ScaleAnswer> CREATOR = new ParcelCreatorDispatcher(11);

    public ScaleAnswer(JSONObject json, boolean reversed) throws JSONException {
        // Type is always 0 here, and reversed comes from the caller rather than the JSON.
        super(json, 0);
        if (json.has("scale")) {
            // Missing keys leave scale 0 and the labels null; a non-numeric scale makes getInt
            // throw JSONException.
            this.scale = json.getInt("scale");
        }
        if (json.has("low")) {
            this.low = json.getString("low");
        }
        if (json.has("high")) {
            this.high = json.getString("high");
        }
        this.reversed = reversed;
        this.value = -1;
    }

    public ScaleAnswer(Parcel parcelableObject, int type) {
        super(parcelableObject, type);
    }

    @Override
    public boolean hasValue() {
        return (Integer) value > -1;
    }

    @Override
    public Object getValue() {
        // The stored index is zero-based; it is reported one-based unless reversed is set
        if (!reversed) return (Integer) value + 1;
        else return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A reader must take low, high, scale, then the reversed byte, after the inherited fields.
        dest.writeString(low);
        dest.writeString(high);
        dest.writeInt(scale);
        dest.writeByte(reversed ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
