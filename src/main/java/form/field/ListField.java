/*
 * Form field holding a list of selected values on top of the options data. A null or empty list
 * counts as unanswered, and `reset` installs a new empty `ArrayList`. `getValue` returns a new
 * `JSONArray` built from the list, not the list itself.
 */
package form.field;

import android.os.Parcel;
import android.os.Parcelable;

import app.catalog.uimodel.ParcelableCreator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListField extends OptionsField {

    public final boolean hasValue() {
        return (this.value == null || ((List) this.value).isEmpty()) ? false : true;
    }

    public final void reset() {
        this.value = new ArrayList();
        this.answered = false;
    }

    public final Object getValue() {
        return new JSONArray((Collection) this.value);
    }

    public static final Parcelable.Creator<ListField> CREATOR = (Parcelable.Creator) new ParcelableCreator(5);

    /**
     * `value` is not set here, so it stays null until `reset` or `setValue` runs. `hasValue`
     * reports false for null.
     */
    public ListField(JSONObject object) throws JSONException {
        super(object);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // This list follows the options and the random byte written by `OptionsField`, matching
        // the read order in the `Parcel` constructor.
        parcel.writeList((List) this.value);
    }

    public ListField(Parcel parcel) {
        super(parcel);
        this.value = new ArrayList();
        // `readList` appends into the new `ArrayList`, loading elements with `LinkedList`'s class
        // loader.
        parcel.readList((List) this.value, LinkedList.class.getClassLoader());
    }
}
