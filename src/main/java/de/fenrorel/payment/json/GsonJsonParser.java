/*
 * Builds one Gson instance whose builder gets two extra type adapter factories, one for optional
 * values and one for lists, added to its e list before create().
 */
package de.fenrorel.payment.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonJsonParser implements JsonParser {
    public final Gson gson;

    public GsonJsonParser() {
        GsonBuilder builder = new GsonBuilder();
        builder.e.add(OptionalTypeAdapterFactory.INSTANCE);
        builder.e.add(ListTypeAdapterFactory.INSTANCE);
        this.gson = builder.create();
    }
}
