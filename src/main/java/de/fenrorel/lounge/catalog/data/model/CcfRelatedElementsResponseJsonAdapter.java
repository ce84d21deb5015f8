/*
 * Reads and writes CcfRelatedElementsResponse as a JSON object with the single name elements. Its
 * list goes through the list adapter that Moshi provides for CcfRelatedElement. fromJson builds
 * the response only after the object's loop ends with elements present, and toJson writes that one
 * field.
 */
package de.fenrorel.lounge.catalog.data.model;

import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import pe.x_2;

import pu.d0_2;
import pu.u_2;

import re.f_2;

import util.ParcelUtil;

public final class CcfRelatedElementsResponseJsonAdapter extends JsonAdapter {
    public static final int $stable = 8;
    private final JsonAdapter listOfCcfRelatedElementAdapter;
    private final x_2 options;

    public CcfRelatedElementsResponseJsonAdapter(Moshi moshi) {
        d0_2.v("moshi", moshi);
        this.options = x_2.a("elements");
        // The list's entries are handled by whatever adapter Moshi resolves for CcfRelatedElement,
        // not by any code in this class.
        this.listOfCcfRelatedElementAdapter = moshi.adapter(Types.I(List.class, CcfRelatedElement.class), u_2.a, "elements");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        d0_2.v("reader", reader);
        reader.b();
        List elements = null;
        while (reader.s()) {
            int index = reader.p0(this.options);
            if (index != -1) {
                // An explicit null for elements throws at once through f_2.l. A repeated elements
                // name replaces the earlier list.
                if (index == 0 && (elements = (List) this.listOfCcfRelatedElementAdapter.fromJson(reader)) == null) {
                    throw f_2.l("elements", "elements", reader);
                }
            } else {
                reader.r0();
                reader.s0();
            }
        }
        reader.d();
        // A null at this point means elements never appeared, which throws through f_2.f instead.
        if (elements != null) {
            return new CcfRelatedElementsResponse(elements);
        }
        throw f_2.f("elements", "elements", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        CcfRelatedElementsResponse response = (CcfRelatedElementsResponse) value;
        d0_2.v("writer", writer);
        if (response != null) {
            writer.b();
            writer.A("elements");
            this.listOfCcfRelatedElementAdapter.toJson(writer, response.getElements());
            writer.j();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(48, "GeneratedJsonAdapter(CcfRelatedElementsResponse)", "toString(...)");
    }
}
