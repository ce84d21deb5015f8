/*
 * Form field whose value type is chosen by `kind`. Kind 0 holds an `Integer` in which -1 marks no
 * answer, and any other kind holds a `String` in which the empty string marks no answer. `reset`,
 * `hasValue` and `writeToParcel` all switch on `kind`. The `Parcel` constructors read the trailing
 * value as an int or a string to match.
 */
package form.field;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TypedField extends FormField {

    /**
     * This constructor fixes kind at 1 and reads no trailing value, so `value` stays null after
     * the base fields are restored.
     */
    public TypedField(Parcel parcel, boolean ignored) {
        super(parcel);
        kind = 1;
    }

    @Override
    public void reset() {
        switch (kind) {
            case 0:
                value = -1;
                answered = false;
                return;
            default:
                value = "";
                answered = false;
                return;
        }
    }

    @Override
    public boolean hasValue() {
        switch (kind) {
            case 0:
                // The cast requires an `Integer`. Only exactly -1 counts as unanswered, so 0 and 5
                // both give true.
                return ((Integer) value).intValue() != -1;
            default:
                // The cast requires a non-null `String`, and the empty string gives false.
                return !((String) value).isEmpty();
        }
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }

    public final int kind;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base fields come first and the value is appended last. The kind is not written, so the
     * reader must pick the matching constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        switch (kind) {
            case 0:
                super.writeToParcel(dest, flags);
                dest.writeInt(((Integer) this.value).intValue());
                break;
            default:
                super.writeToParcel(dest, flags);
                dest.writeString((String) this.value);
        }
    }

    /**
     * `dummy` becomes the kind. For 1 the value is left null, and for any other number it starts
     * at -1.
     */
    public TypedField(JSONObject json, int dummy) throws JSONException {
        super(json);
        this.kind = dummy;
        switch (dummy) {
            case 1:
                return;
            default:
                this.value = -1;
        }
    }

    /**
     * Reads the trailing value that `writeToParcel` appended: a string when `dummy` is 1,
     * otherwise an int.
     */
    public TypedField(Parcel parcel, int dummy) {
        super(parcel);
        this.kind = dummy;
        switch (dummy) {
            case 1:
                this.value = parcel.readString();
                return;
            default:
                this.value = parcel.readInt();
                return;
        }
    }
}
