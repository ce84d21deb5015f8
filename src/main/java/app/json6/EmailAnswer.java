/*
 * Form answer for an email address: hasValue accepts only a matching string, and the email field
 * is parcelled after the inherited fields.
 */
package app.json6;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Patterns;

import app.parcel2.ParcelCreatorDispatcher;
import form.field.TypedField;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmailAnswer extends TypedField {
    public String email;

    public EmailAnswer(JSONObject json, int index) throws JSONException {
        super(json, index);
    }

    public static final Parcelable.Creator<EmailAnswer> CREATOR = new ParcelCreatorDispatcher(4);

    public EmailAnswer(Parcel parcel, int type) {
        super(parcel, type);
    }

    @Override
    public boolean hasValue() {
        return value != null && !((String) value).isEmpty() && Patterns.EMAIL_ADDRESS.matcher((CharSequence) value).matches();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.email);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
