/*
 * Adapter for BlendedCrossCampaignUnknownResponse, which has no properties. fromJson consumes a
 * whole JSON object, passing over every entry, and returns a fresh instance whatever the input
 * held. toJson writes an empty object.
 */
package de.fenrorel.lounge.filters.data;

import jo.i_2;

import rc.e0_2;
import rc.m0_2;
import rc.t_2;
import rc.x_2;
import rc.y_2;

import rk.e_2;

public final class BlendedCrossCampaignUnknownResponseJsonAdapter extends t_2 {

    /**
     * Built with no names, so every name read maps to -1.
     */
    private final x_2 options;

    public BlendedCrossCampaignUnknownResponseJsonAdapter(m0_2 moshi) {
        i_2.r("moshi", moshi);
        this.options = x_2.a();
    }

    @Override
    public final Object fromJson(y_2 reader) {
        i_2.r("reader", reader);
        reader.b();
        while (reader.s()) {
            int selectName = reader.q0(this.options);
            // Every entry goes down this path, so none of the input affects the result.
            if (selectName == -1) {
                reader.s0();
                reader.t0();
                continue;
            }
        }
        reader.k();
        return new BlendedCrossCampaignUnknownResponse();
    }

    @Override
    public final void toJson(e0_2 writer, Object value) {
        BlendedCrossCampaignUnknownResponse value_ = (BlendedCrossCampaignUnknownResponse) value;
        i_2.r("writer", writer);
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.b();
        writer.r();
    }

    @Override
    public final String toString() {
        return e_2.l(57, "GeneratedJsonAdapter(BlendedCrossCampaignUnknownResponse)", "toString(...)");
    }
}
