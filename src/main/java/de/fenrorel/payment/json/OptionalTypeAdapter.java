/*
 * Wraps the element adapter's result in a JsonOptional; when reading throws any Exception, it
 * returns a JsonOptional holding null instead of propagating the error.
 */
package de.fenrorel.payment.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import jsonstream.JsonReader;

final class OptionalTypeAdapter<T> extends TypeAdapter {
    public final TypeAdapter elementAdapter;

    public OptionalTypeAdapter(TypeAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final Object a(JsonReader reader) {
        try {
            return new JsonOptional(this.elementAdapter.a(reader));
        } catch (Exception e) {
            // Skip the value that could not be read so the enclosing object stays readable
            if ((reader == null ? null : reader.peek()) != JsonToken.END_OBJECT && reader != null) {
                // Runs only when the reader is non-null and the next token is not END_OBJECT, so a
                // failure at the closing brace consumes nothing.
                reader.skipValue();
            }
            return new JsonOptional(null);
        }
    }
}
