/*
 * Converts CrossCampaignFilterWrapperResponse to and from JSON by passing its single filters field
 * to a list adapter for CrossCampaignFilterResponse elements. fromJson walks the object's keys,
 * fills the list only for the filters key, and builds the wrapper after the object has been
 * closed.
 */
package de.fenrorel.lounge.filters.data;

import java.util.List;

import on.d_2;

import op.p_2;

import pb.e0_2;
import pb.n0_2;
import pb.t;
import pb.x_2;
import pb.y_2;

import u.e_2;

public final class CrossCampaignFilterWrapperResponseJsonAdapter extends t {
    private final x_2 options;
    private final t nullableListOfCrossCampaignFilterResponseAdapter;

    public CrossCampaignFilterWrapperResponseJsonAdapter(n0_2 moshi) {
        d_2.v("moshi", moshi);
        this.options = x_2.a("filters");
        // The element type asked for is the base CrossCampaignFilterResponse, so the adapter
        // returned by moshi.c decides how each entry becomes a subtype.
        this.nullableListOfCrossCampaignFilterResponseAdapter = moshi.c(v4.d_2.A(List.class, CrossCampaignFilterResponse.class), p_2.a, "filters");
    }

    public final Object fromJson(y_2 reader) {
        d_2.v("reader", reader);
        reader.b();
        List list = null;
        while (reader.A()) {
            int index = reader.q0(this.options);
            if (index == -1) {
                reader.s0();
                reader.t0();
            } else if (index == 0) {
                // There is no null check here and no required-field check after the loop, unlike
                // the brand adapter, so a missing filters key or a null value yields a wrapper
                // whose list is null; a repeated key keeps the last value.
                list = (List) this.nullableListOfCrossCampaignFilterResponseAdapter.fromJson(reader);
            }
        }
        reader.s();
        return new CrossCampaignFilterWrapperResponse(list);
    }

    public final void toJson(e0_2 writer, Object obj) {
        CrossCampaignFilterWrapperResponse response = (CrossCampaignFilterWrapperResponse) obj;
        d_2.v("writer", writer);
        // A null wrapper is rejected with a NullPointerException, though a null list inside a
        // wrapper is passed on to the list adapter.
        if (response != null) {
            writer.b();
            writer.M("filters");
            this.nullableListOfCrossCampaignFilterResponseAdapter.toJson(writer, response.getFilters());
            writer.A();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public final String toString() {
        return e_2.b(56, "GeneratedJsonAdapter(CrossCampaignFilterWrapperResponse)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
