/*
 * Single-pick choice answer whose getValue wraps one string in a JSONArray: firstChoice for value
 * 0, otherwise an option's value; firstChoice and secondChoice are parcelled after the IntField
 * fields.
 */
package app.json6;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel2.ParcelCreatorDispatcher;
import form.field.IntField;
import form.field.Option;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiChoiceAnswer extends IntField {
    public String firstChoice;
    public String secondChoice;

    public MultiChoiceAnswer(JSONObject json) throws JSONException {
        super(json);
    }

    public MultiChoiceAnswer(Parcel parcel) {
        super(parcel);
    }

    public final static Parcelable.Creator<MultiChoiceAnswer> CREATOR = new ParcelCreatorDispatcher(8);

    @Override
    public Object getValue() {
        List<String> arrayList = new ArrayList<>();
        // Precondition: value is non-null, since unboxing a null Integer throws
        // NullPointerException.
        if ((Integer) value == 0) {
            arrayList.add(this.firstChoice);
            return new JSONArray(arrayList);
        }
        // Values above 0 select the option at (value - 1)
        Option option = options.get((Integer) value - 1);
        // For value 3 this adds the value of the option at index 2.
        arrayList.add(option.value);
        return new JSONArray(arrayList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written in this order after the inherited fields; a reader must take firstChoice before
        // secondChoice.
        dest.writeString(this.firstChoice);
        dest.writeString(this.secondChoice);
    }
}
