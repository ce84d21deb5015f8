/*
 * Converts CrossCampaignUnknownResponse to and from JSON. Because the options list is empty,
 * fromJson sets no field from any key and returns a fresh empty response once the object has been
 * closed, whatever the object held, and toJson writes an empty object.
 */
package de.fenrorel.lounge.filters.data;

import on.d_2;

import pb.e0_2;
import pb.n0_2;
import pb.t;
import pb.x_2;
import pb.y_2;

import u.e_2;

public final class CrossCampaignUnknownResponseJsonAdapter extends t {
    private final x_2 options;

    public CrossCampaignUnknownResponseJsonAdapter(n0_2 moshi) {
        d_2.v("moshi", moshi);
        this.options = x_2.a();
    }

    public final Object fromJson(y_2 reader) {
        d_2.v("reader", reader);
        reader.b();
        // Each key with a -1 index is consumed by s0 and t0, so the reader reaches the end of the
        // object before s closes it.
        while (reader.A()) {
            if (reader.q0(this.options) == -1) {
                reader.s0();
                reader.t0();
            }
        }
        reader.s();
        return new CrossCampaignUnknownResponse();
    }

    public final void toJson(e0_2 writer, Object obj) {
        CrossCampaignUnknownResponse response = (CrossCampaignUnknownResponse) obj;
        d_2.v("writer", writer);
        // A null value is rejected with a NullPointerException instead of being written as JSON
        // null.
        if (response != null) {
            writer.b();
            writer.A();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public final String toString() {
        return e_2.b(50, "GeneratedJsonAdapter(CrossCampaignUnknownResponse)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
