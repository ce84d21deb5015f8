/*
 * Wraps Moshi's normal adapter for a type so that JSON whose data does not match the expected
 * shape decodes to a fixed default instead of failing. The factory from newFactory() chooses which
 * requested types get wrapped and delegates to the next adapter in the chain, while writing passes
 * straight through.
 */
package de.fenrorel.lounge.data.rest.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class DefaultOnDataMismatchAdapter<T> extends JsonAdapter<T> {

    private final JsonAdapter<T> delegate;
    private final T defaultValue;

    private DefaultOnDataMismatchAdapter(JsonAdapter<T> delegate, T defaultValue) {
        this.delegate = delegate;
        this.defaultValue = defaultValue;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // The whole value is read first, so the reader moves past it even when conversion fails
        // and the surrounding document keeps parsing.
        Object value = reader.readJsonValue();
        try {
            return delegate.fromJsonValue(value);
        } catch (JsonDataException e) {
            return defaultValue;
        }
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        delegate.toJson(writer, value);
    }

    public static <T> JsonAdapter.Factory newFactory(Class<T> type, T defaultValue) {
        return new JsonAdapter.Factory() {
            @Override
            public JsonAdapter<?> create(Type requestedType, Set<? extends Annotation> annotations, Moshi moshi) {
                if (Types.getRawType(requestedType).isEnum() != type.isEnum() || type == requestedType) {
                    // nextAdapter skips this factory, so the delegate is the adapter Moshi would
                    // otherwise use, which avoids wrapping itself recursively.
                    JsonAdapter<T> delegate = moshi.nextAdapter(this, requestedType, annotations);
                    return new DefaultOnDataMismatchAdapter<>(delegate, defaultValue);
                } else {
                    return null;
                }
            }
        };
    }
}
