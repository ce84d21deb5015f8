/*
 * Free-text answer with text and hint strings that yields null from getValue; both strings are
 * appended to the parcel after the inherited fields.
 */
package app.json6;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreatorDispatcher;
import form.field.TypedField;

import org.json.JSONException;
import org.json.JSONObject;

public final class TextAnswer extends TypedField {
    public String hint;
    public String text;

    public TextAnswer(JSONObject json, int index) throws JSONException {
        super(json, index);
    }

    public static final Parcelable.Creator<TextAnswer> CREATOR = new ParcelCreatorDispatcher(2);

    public TextAnswer(Parcel parcel, int type) {
        super(parcel, type);
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // text goes before hint, so a reader must take them in that order.
        out.writeString(this.text);
        out.writeString(this.hint);
    }
}
