/*
 * Reads and writes CcfRelatedElementsUnknownResponse, which has no fields. fromJson sends every
 * name in the object through r0 and s0 and returns a new instance whatever keys were present.
 * toJson calls b and j with nothing written between them.
 */
package de.fenrorel.lounge.catalog.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import pe.x_2;

import pu.d0_2;

import util.ParcelUtil;

public final class CcfRelatedElementsUnknownResponseJsonAdapter extends JsonAdapter {
    public static final int $stable = 8;
    private final x_2 options;

    public CcfRelatedElementsUnknownResponseJsonAdapter(Moshi moshi) {
        d0_2.v("moshi", moshi);
        // Options is built from no names, so fromJson has no field to fill.
        this.options = x_2.a(new String[0]);
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        d0_2.v("reader", reader);
        reader.b();
        while (reader.s()) {
            if (reader.p0(this.options) == -1) {
                reader.r0();
                reader.s0();
            }
        }
        reader.d();
        // No value read from the JSON reaches the new instance, so the result is the same for an
        // empty object and for one with extra keys.
        return new CcfRelatedElementsUnknownResponse();
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        CcfRelatedElementsUnknownResponse response = (CcfRelatedElementsUnknownResponse) value;
        d0_2.v("writer", writer);
        if (response != null) {
            writer.b();
            // Nothing is written between these two calls, because the type has no fields.
            writer.j();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(55, "GeneratedJsonAdapter(CcfRelatedElementsUnknownResponse)", "toString(...)");
    }
}
