/*
 * Reads and writes BlendedCrossCampaignCategoryFilterResponse as a JSON object with the string
 * keys title, id and image, all served by one string adapter. fromJson accepts the keys in any
 * order. It throws at once on an explicit null and, after the loop, on a missing key, then builds
 * the response. toJson writes title, id and image in that fixed order.
 */
package de.fenrorel.lounge.ccf.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import pe.x_2;

import pu.d0_2;
import pu.u_2;

import re.f_2;

import util.ParcelUtil;

public final class BlendedCrossCampaignCategoryFilterResponseJsonAdapter extends JsonAdapter {
    private final x_2 options;
    private final JsonAdapter stringAdapter;

    public BlendedCrossCampaignCategoryFilterResponseJsonAdapter(Moshi moshi) {
        d0_2.v("moshi", moshi);
        // The order here sets the indexes that fromJson tests: 0 is title, 1 is id and 2 is image.
        this.options = x_2.a("title", "id", "image");
        this.stringAdapter = moshi.adapter(String.class, u_2.a, "title");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        d0_2.v("reader", reader);
        reader.b();
        String title = null;
        String id = null;
        String image = null;
        while (reader.s()) {
            // Names outside options give -1 and pass through r0 and s0. A repeated name overwrites
            // its earlier value.
            int index = reader.p0(this.options);
            if (index != -1) {
                if (index == 0) {
                    title = (String) this.stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw f_2.l("title", "title", reader);
                    }
                } else if (index == 1) {
                    id = (String) this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw f_2.l("id", "id", reader);
                    }
                } else if (index == 2 && (image = (String) this.stringAdapter.fromJson(reader)) == null) {
                    throw f_2.l("image", "image", reader);
                }
            } else {
                reader.r0();
                reader.s0();
            }
        }
        reader.d();
        // The checks run title, id, image, so only the first missing field is reported: for
        // example, an object with just image fails on title.
        if (title == null) {
            throw f_2.f("title", "title", reader);
        } else if (id == null) {
            throw f_2.f("id", "id", reader);
        } else if (image != null) {
            return new BlendedCrossCampaignCategoryFilterResponse(title, id, image);
        } else {
            throw f_2.f("image", "image", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        BlendedCrossCampaignCategoryFilterResponse response = (BlendedCrossCampaignCategoryFilterResponse) value;
        d0_2.v("writer", writer);
        if (response != null) {
            writer.b();
            writer.A("title");
            this.stringAdapter.toJson(writer, response.getTitle());
            writer.A("id");
            this.stringAdapter.toJson(writer, response.getId());
            writer.A("image");
            this.stringAdapter.toJson(writer, response.getImage());
            writer.j();
            return;
        }
        // A null value is rejected rather than written as JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(64, "GeneratedJsonAdapter(BlendedCrossCampaignCategoryFilterResponse)", "toString(...)");
    }
}
