/*
 * Base class of parcelable form fields built from a JSON definition. The JSON constructor requires
 * `type` and reads the optional `name`, `title` and `required`, and the field starts enabled and
 * unanswered. The `Parcel` constructor restores the base fields in exactly the order
 * `writeToParcel` writes them. Subclasses define how a value is held, tested, reset and exposed,
 * and append their own data after the base fields. `setValue` is the shown path that marks a field
 * answered.
 */
package form.field;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.parcel.FlaggedParcelable;

import com.lorrovia.sdk.ubform.sdk.field.view.common.FieldType;
import com.lorrovia.sdk.ubform.sdk.form.model.UbInternalTheme;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FormField implements Parcelable {

    public abstract Object getValue();

    public abstract boolean hasValue();

    public abstract void reset();


    /**
     * A field fails only when it is enabled, required and `hasValue()` is false. For example,
     * enabled, required and empty gives false, while a disabled or optional field passes whatever
     * its value.
     */
    public boolean isValid() {
        return !this.enabled || !this.required || this.hasValue();
    }

    /**
     * Any value, including null, marks the field answered. The subclasses' `reset` clears the flag
     * again.
     */
    public final void setValue(Object object) {
        this.value = object;
        this.answered = true;
    }

    /**
     * The order must match `FormField(Parcel)`: answered, name, title, required, type, enabled,
     * icon, theme. Booleans are stored as a byte 1 or 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.answered ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.type);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.icon, flags);
        dest.writeParcelable(this.theme, flags);
    }

    /**
     * `getString("type")` throws `JSONException` if the key is missing. Absent keys leave name and
     * title null and required false, and icon and theme are not assigned here.
     */
    public FormField(JSONObject object) throws JSONException {
        this.type = FieldType.getByType(object.getString("type"));
        this.enabled = true;
        this.answered = false;

        if (object.has("name")) {
            this.name = object.getString("name");
        }

        if (object.has("title")) {
            this.title = object.getString("title");
        }

        if (object.has("required")) {
            this.required = object.getBoolean("required");
        }
    }


    public Object value;

    public boolean answered;

    public String name;

    public String title;

    public boolean required;

    public FieldType type;

    public boolean enabled;

    public FlaggedParcelable icon;

    public UbInternalTheme theme;

    public FormField(Parcel parcel) {
        this.answered = parcel.readByte() != 0;
        this.name = parcel.readString();
        this.title = parcel.readString();
        this.required = parcel.readByte() != 0;
        this.type = (FieldType) parcel.readSerializable();
        this.enabled = parcel.readByte() != 0;
        this.icon = parcel.readParcelable(FlaggedParcelable.class.getClassLoader());
        this.theme = parcel.readParcelable(UbInternalTheme.class.getClassLoader());
    }
}
