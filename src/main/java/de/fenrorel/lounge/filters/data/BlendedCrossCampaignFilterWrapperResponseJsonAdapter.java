/*
 * Reads and writes the JSON object for BlendedCrossCampaignFilterWrapperResponse, whose only
 * recognized property is "tabs". The list value is handed to a delegate adapter obtained from
 * moshi in the constructor, so this class only walks the object's names and builds or emits the
 * wrapper. Any other name is passed over together with its value.
 */
package de.fenrorel.lounge.filters.data;

import java.util.List;

import jo.i_2;

import rc.e0_2;
import rc.m0_2;
import rc.t_2;
import rc.x_2;
import rc.y_2;

import rk.e_2;

import sn.f0_2;

import zq.p_2;

public final class BlendedCrossCampaignFilterWrapperResponseJsonAdapter extends t_2 {

    /**
     * Holds the single name "tabs"; its index 0 is the only case fromJson handles.
     */
    private final x_2 options;

    /**
     * Delegate for List<BlendedCrossCampaignFilterResponse>, requested from moshi under the
     * property name "tabs".
     */
    private final t_2 nullableListOfBlendedCrossCampaignFilterResponseAdapter;

    public BlendedCrossCampaignFilterWrapperResponseJsonAdapter(m0_2 moshi) {
        i_2.r("moshi", moshi);
        this.options = x_2.a("tabs");
        this.nullableListOfBlendedCrossCampaignFilterResponseAdapter = moshi.c(f0_2.F(List.class, BlendedCrossCampaignFilterResponse.class), p_2.a, "tabs");
    }

    @Override
    public final Object fromJson(y_2 reader) {
        i_2.r("reader", reader);
        reader.b();
        // Stays null when "tabs" is absent; if the name appears twice, the later value replaces
        // the earlier one.
        List<BlendedCrossCampaignFilterResponse> tabs = null;
        while (reader.s()) {
            int selectName = reader.q0(this.options);
            // An index of -1 means the name is not in options, so the name and its value are
            // dropped and reading goes on.
            if (selectName == -1) {
                reader.s0();
                reader.t0();
                continue;
            }
            switch (selectName) {
                case 0:
                    tabs = (List<BlendedCrossCampaignFilterResponse>) this.nullableListOfBlendedCrossCampaignFilterResponseAdapter.fromJson(reader);
                    break;
            }
        }
        reader.k();
        return new BlendedCrossCampaignFilterWrapperResponse(tabs);
    }

    @Override
    public final void toJson(e0_2 writer, Object value) {
        BlendedCrossCampaignFilterWrapperResponse value_ = (BlendedCrossCampaignFilterWrapperResponse) value;
        i_2.r("writer", writer);
        // A null root value is refused here instead of being written as JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.b();
        writer.y("tabs");
        // The list may be null; the delegate decides how that is written.
        this.nullableListOfBlendedCrossCampaignFilterResponseAdapter.toJson(writer, value_.getTabs());
        writer.r();
    }

    @Override
    public final String toString() {
        return e_2.l(63, "GeneratedJsonAdapter(BlendedCrossCampaignFilterWrapperResponse)", "toString(...)");
    }
}
