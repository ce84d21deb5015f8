/*
 * Wraps a Moshi adapter so JSON null reads as Java null and Java null writes as JSON null, and the
 * delegate never handles either. Non-null input passes straight through to the delegate.
 */
package json.adapters;

import com.squareup.moshi.JsonReader$Token;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class NullSafeJsonAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public NullSafeJsonAdapter(JsonAdapter jsonAdapter) {
        this.delegate = jsonAdapter;
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        if (jsonReader.peek() != JsonReader$Token.NULL) {
            return this.delegate.fromJson(jsonReader);
        }
        // The null token must be consumed here; otherwise the reader's next read would start at
        // that same null.
        jsonReader.nextNull();
        return null;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.toJson(jsonWriter, obj);
        }
    }

    @Override
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
