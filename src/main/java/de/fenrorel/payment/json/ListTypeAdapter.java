/*
 * Reads a JSON array into an ArrayList, applying the element adapter to each item in turn. A null
 * reader, or any next token other than BEGIN_ARRAY, yields an empty list, and peek consumes
 * nothing in that case.
 */
package de.fenrorel.payment.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import holders.LazyHolder;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import jsonstream.JsonReader;

import kotlin.Lazy;

final class ListTypeAdapter<T> extends TypeAdapter {
    public final TypeAdapter elementAdapter;

    public ListTypeAdapter(TypeAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final Object a(JsonReader reader) throws MalformedURLException, UnknownHostException {
        ArrayList arrayList = new ArrayList();
        if ((reader == null ? null : reader.peek()) == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                try {
                    // An element whose read throws MalformedJsonException is left out of the list,
                    // and the loop goes on checking hasNext().
                    arrayList.add(this.elementAdapter.a(reader));
                } catch (MalformedJsonException e) {
                    Lazy lazy = LazyHolder.value;
                }
            }
            reader.endArray();
        }
        return arrayList;
    }
}
