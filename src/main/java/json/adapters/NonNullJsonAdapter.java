/*
 * Wraps a Moshi adapter so that null is rejected in both directions. Reading peeks at the next
 * token and throws JsonDataException with the reader's path before the delegate sees a null.
 * Writing a null value throws likewise with the writer's path. All other input passes through to
 * the delegate.
 */
package json.adapters;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader$Token;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class NonNullJsonAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public NonNullJsonAdapter(JsonAdapter jsonAdapter) {
        this.delegate = jsonAdapter;
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        // peek does not consume the token, so a non-null value is still in place for the delegate
        // to read.
        if (jsonReader.peek() == JsonReader$Token.NULL) {
            throw new JsonDataException("Unexpected null at " + jsonReader.getPath());
        }
        return this.delegate.fromJson(jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        if (obj == null) {
            throw new JsonDataException("Unexpected null at " + jsonWriter.getPath());
        }
        this.delegate.toJson(jsonWriter, obj);
    }

    @Override
    public final String toString() {
        return this.delegate + ".nonNull()";
    }
}
