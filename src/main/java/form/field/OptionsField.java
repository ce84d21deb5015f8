/*
 * Base class for form fields that offer a list of title/value options. The JSON constructor builds
 * one `Option` per entry of the required options array, then shuffles the list when random is
 * true. Parceling writes the options and then the random byte after the base fields, and the
 * `Parcel` constructor reads them back in that order. It restores the stored order without
 * shuffling again.
 */
package form.field;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OptionsField extends FormField {

    public final boolean random;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeList(this.options);
        parcel.writeByte((byte) (this.random ? 1 : 0));
    }

    public final ArrayList<Option> options;

    public OptionsField(JSONObject object) throws JSONException {
        super(object);
        // `optBoolean` falls back to false when `random` is absent.
        random = object.optBoolean("random", false);
        options = new ArrayList<>();
        // `getJSONArray` throws `JSONException` when `options` is missing or is not an array,
        // which fails the whole construction.
        JSONArray optionsArray = object.getJSONArray("options");
        if (optionsArray != null) {
            int i = 0;
            while (i < optionsArray.length()) {
                // Every entry needs string `title` and `value` keys, otherwise `getString` throws.
                // The order of entries is kept unless random is set.
                String title = optionsArray.getJSONObject(i).getString("title");
                String value = optionsArray.getJSONObject(i).getString("value");
                Option option = new Option();
                option.title = title;
                option.value = value;
                options.add(option);
                i++;
            }
            // Shuffling happens once, at JSON load. A field rebuilt from a `Parcel` keeps whatever
            // order was written.
            if (random) {
                Collections.shuffle(options);
            }
        }
    }

    public OptionsField(Parcel parcel) {
        super(parcel);
        options = new ArrayList<>();
        parcel.readList(options, Option.class.getClassLoader());
        random = parcel.readByte() != 0;
    }
}
