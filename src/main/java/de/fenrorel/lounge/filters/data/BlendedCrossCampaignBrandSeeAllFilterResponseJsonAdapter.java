/*
 * Converts BlendedCrossCampaignBrandSeeAllFilterResponse to and from JSON. The class has no
 * fields, so fromJson consumes the object, discards every member and builds a new instance. toJson
 * writes an empty object, and it throws when the value is null.
 */
package de.fenrorel.lounge.filters.data;

import jo.i_2;

import rc.e0_2;
import rc.m0_2;
import rc.t_2;
import rc.x_2;
import rc.y_2;

import rk.e_2;

public final class BlendedCrossCampaignBrandSeeAllFilterResponseJsonAdapter extends t_2 {
    /**
     * Holds no names, because no member of the object is kept.
     */
    private final x_2 options = x_2.a(new String[0]);

    public BlendedCrossCampaignBrandSeeAllFilterResponseJsonAdapter(m0_2 moshi) {
        i_2.r("moshi", moshi);
    }

    @Override
    public final Object fromJson(y_2 reader) {
        i_2.r("reader", reader);
        reader.b();
        while (reader.s()) {
            // Any result other than -1 does nothing here, and the loop goes on to the next member.
            if (reader.q0(this.options) == -1) {
                reader.s0();
                reader.t0();
            }
        }
        reader.k();
        return new BlendedCrossCampaignBrandSeeAllFilterResponse();
    }

    @Override
    public final void toJson(e0_2 writer, Object value) {
        BlendedCrossCampaignBrandSeeAllFilterResponse response = (BlendedCrossCampaignBrandSeeAllFilterResponse) value;
        i_2.r("writer", writer);
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.r();
    }

    @Override
    public final String toString() {
        return e_2.l(67, "GeneratedJsonAdapter(BlendedCrossCampaignBrandSeeAllFilterResponse)", "toString(...)");
    }
}
