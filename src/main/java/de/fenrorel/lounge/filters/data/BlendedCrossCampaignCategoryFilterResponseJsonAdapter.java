/*
 * Converts BlendedCrossCampaignCategoryFilterResponse to and from a JSON object with three
 * required string keys: title, id and image. fromJson stores the last non-null value for each key
 * and skips unknown keys. After the object ends, it reports the first missing key in that order.
 * toJson writes the three keys in the same order through one string adapter, and the parent's type
 * string is not part of the JSON.
 */
package de.fenrorel.lounge.filters.data;

import jo.i_2;

import rc.e0_2;
import rc.m0_2;
import rc.t_2;
import rc.x_2;
import rc.y_2;

import rk.e_2;

import tc.f_2;

import zq.p_2;

public final class BlendedCrossCampaignCategoryFilterResponseJsonAdapter extends t_2 {
    /**
     * Index order matters: 0 is title, 1 is id and 2 is image.
     */
    private final x_2 options = x_2.a(new String[]{"title", "id", "image"});
    private final t_2 stringAdapter;

    public BlendedCrossCampaignCategoryFilterResponseJsonAdapter(m0_2 moshi) {
        i_2.r("moshi", moshi);
        this.stringAdapter = moshi.c(String.class, p_2.a, "title");
    }

    @Override
    public final Object fromJson(y_2 reader) {
        i_2.r("reader", reader);
        reader.b();
        String title = null;
        String id = null;
        String image = null;
        while (reader.s()) {
            int index = reader.q0(this.options);
            if (index == -1) {
                reader.s0();
                reader.t0();
            } else {
                t_2 adapter = this.stringAdapter;
                if (index == 0) {
                    title = (String) adapter.fromJson(reader);
                    if (title == null) {
                        throw f_2.l("title", "title", reader);
                    }
                } else if (index == 1) {
                    id = (String) adapter.fromJson(reader);
                    if (id == null) {
                        throw f_2.l("id", "id", reader);
                    }
                } else if (index == 2 && (image = (String) adapter.fromJson(reader)) == null) {
                    throw f_2.l("image", "image", reader);
                }
            }
        }
        reader.k();
        // Example: {"id": "x", "image": "y"} passes the loop and fails at this point, naming
        // title.
        if (title == null) {
            throw f_2.f("title", "title", reader);
        }
        if (id == null) {
            throw f_2.f("id", "id", reader);
        }
        if (image != null) {
            return new BlendedCrossCampaignCategoryFilterResponse(title, id, image);
        }
        throw f_2.f("image", "image", reader);
    }

    @Override
    public final void toJson(e0_2 writer, Object value) {
        BlendedCrossCampaignCategoryFilterResponse blendedCrossCampaignCategoryFilterResponse = (BlendedCrossCampaignCategoryFilterResponse) value;
        i_2.r("writer", writer);
        if (blendedCrossCampaignCategoryFilterResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Writes all three keys every time, since the getters hold the non-null values the
        // constructor received.
        writer.b();
        writer.y("title");
        t_2 adapter = this.stringAdapter;
        adapter.toJson(writer, blendedCrossCampaignCategoryFilterResponse.getTitle());
        writer.y("id");
        adapter.toJson(writer, blendedCrossCampaignCategoryFilterResponse.getId());
        writer.y("image");
        adapter.toJson(writer, blendedCrossCampaignCategoryFilterResponse.getImage());
        writer.r();
    }

    @Override
    public final String toString() {
        return e_2.l(64, "GeneratedJsonAdapter(BlendedCrossCampaignCategoryFilterResponse)", "toString(...)");
    }
}
