/*
 * Form answer for an image: it always counts as answered, yields null from getValue, and keeps a
 * Parcelable in value alongside an imageUrl string.
 */
package app.json6;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreatorDispatcher;
import form.field.FormField;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageAnswer extends FormField {
    public String imageUrl;

    public ImageAnswer(JSONObject json) throws JSONException {
        super(json);
    }

    public static final Parcelable.Creator<ImageAnswer> CREATOR = new ParcelCreatorDispatcher(10);

    public ImageAnswer(Parcel parcel) {
        super(parcel);
    }

    @Override
    public boolean hasValue() {
        return true;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public void reset() {
        // Clears only value; imageUrl keeps its string.
        this.value = null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.imageUrl);
        // value must be Parcelable or null, else the cast throws ClassCastException; a null is
        // written as Parcel's null marker.
        dest.writeParcelable((Parcelable) this.value, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
