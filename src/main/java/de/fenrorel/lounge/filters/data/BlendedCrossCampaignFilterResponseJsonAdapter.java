/*
 * Converts one filter tab to and from a JSON object with a required type string and a required
 * items list. fromJson uses a string adapter for type and a list adapter for items. It skips
 * unknown keys, rejects explicit nulls at once, and checks presence after the object ends, with
 * type checked first. toJson writes type and then items.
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

import tc.f_2;

import zq.p_2;

public final class BlendedCrossCampaignFilterResponseJsonAdapter extends t_2 {
    private final t_2 listOfBlendedCrossCampaignFilterItemResponseAdapter;
    private final x_2 options = x_2.a(new String[]{"type", "items"});
    private final t_2 stringAdapter;

    public BlendedCrossCampaignFilterResponseJsonAdapter(m0_2 moshi) {
        i_2.r("moshi", moshi);
        this.stringAdapter = moshi.c(String.class, p_2.a, "type");
        // The list adapter is requested with f0_2.F(List.class,
        // BlendedCrossCampaignFilterItemResponse.class) as its type. Which item subclass each
        // element becomes is settled by the adapter returned, not here.
        this.listOfBlendedCrossCampaignFilterItemResponseAdapter = moshi.c(f0_2.F(List.class, BlendedCrossCampaignFilterItemResponse.class), p_2.a, "items");
    }

    @Override
    public final Object fromJson(y_2 reader) {
        i_2.r("reader", reader);
        reader.b();
        String type = null;
        List items = null;
        while (reader.s()) {
            int index = reader.q0(this.options);
            // Unlike the sibling adapters, this one tests for a matched key first and puts the
            // skip branch for -1 last.
            if (index != -1) {
                t_2 adapter = this.stringAdapter;
                if (index == 0) {
                    String readType = (String) adapter.fromJson(reader);
                    if (readType == null) {
                        throw f_2.l("type", "type", reader);
                    }
                    type = readType;
                } else if (index == 1 && (items = (List) this.listOfBlendedCrossCampaignFilterItemResponseAdapter.fromJson(reader)) == null) {
                    throw f_2.l("items", "items", reader);
                }
            } else {
                reader.s0();
                reader.t0();
            }
        }
        reader.k();
        // Example: {"items": []} leaves type null and fails at this point, naming type.
        if (type == null) {
            throw f_2.f("type", "type", reader);
        }
        if (items != null) {
            return new BlendedCrossCampaignFilterResponse(type, items);
        }
        throw f_2.f("items", "items", reader);
    }

    @Override
    public final void toJson(e0_2 writer, Object value) {
        BlendedCrossCampaignFilterResponse blendedCrossCampaignFilterResponse = (BlendedCrossCampaignFilterResponse) value;
        i_2.r("writer", writer);
        if (blendedCrossCampaignFilterResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.b();
        writer.y("type");
        this.stringAdapter.toJson(writer, blendedCrossCampaignFilterResponse.getType());
        writer.y("items");
        // Each element is written by the list adapter, so the JSON form of each element is decided
        // there.
        this.listOfBlendedCrossCampaignFilterItemResponseAdapter.toJson(writer, blendedCrossCampaignFilterResponse.getItems());
        writer.r();
    }

    @Override
    public final String toString() {
        return e_2.l(56, "GeneratedJsonAdapter(BlendedCrossCampaignFilterResponse)", "toString(...)");
    }
}
