/*
 * Wraps a Moshi instance to read JSON from a buffered source into a given class and to write a
 * value as a JSON string, asking Moshi for the adapter on each call.
 */
package de.fenrorel.lounge.util;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

import okio.BufferedSource;

public class JsonConverter {
    private final Moshi moshi;

    public JsonConverter(Moshi moshi) {
        this.moshi = moshi;
    }

    public <ResponseType> ResponseType fromJson(Class<ResponseType> type, BufferedSource content) throws IOException {
        return moshi.adapter(type).fromJson(content);
    }

    public <ResponseType> String toJson(Type resultType, ResponseType data) throws IOException {
        return moshi.adapter(resultType).toJson(data);
    }
}
