/*
 * Converts CrossCampaignBrandFilterResponse to and from JSON through a single String adapter
 * shared by all three fields. fromJson walks the object's keys, matches each against the fixed
 * options list, and builds the response only once the object has been closed. toJson writes the
 * three fields in a fixed order.
 */
package de.fenrorel.lounge.filters.data;

import on.d_2;

import op.p_2;

import pb.e0_2;
import pb.n0_2;
import pb.t;
import pb.x_2;
import pb.y_2;

import rb.f_2;

import u.e_2;

public final class CrossCampaignBrandFilterResponseJsonAdapter extends t {
    private final x_2 options;
    private final t stringAdapter;

    public CrossCampaignBrandFilterResponseJsonAdapter(n0_2 moshi) {
        d_2.v("moshi", moshi);
        // The order here sets the indexes used in fromJson: 0 is name, 1 is brand_code, 2 is logo.
        this.options = x_2.a("name", "brand_code", "logo");
        this.stringAdapter = moshi.c(String.class, p_2.a, "name");
    }

    public final Object fromJson(y_2 reader) {
        d_2.v("reader", reader);
        reader.b();
        String name = null;
        String brandCode = null;
        String logo = null;
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.A()) {
            int index = reader.q0(this.options);
            // A -1 index is consumed by s0 and t0 and sets no field, so such keys do not affect
            // the result.
            if (index == -1) {
                reader.s0();
                reader.t0();
            } else if (index == 0) {
                name = (String) this.stringAdapter.fromJson(reader);
                // A key that is present but holds null fails at once through f_2.m, while a key
                // that never appears is caught after the loop through f_2.g.
                if (name == null) {
                    throw f_2.m("name", "name", reader);
                }
            } else if (index == 1) {
                brandCode = (String) this.stringAdapter.fromJson(reader);
                if (brandCode == null) {
                    throw f_2.m("brandCode", "brand_code", reader);
                }
            } else if (index == 2 && (logo = (String) this.stringAdapter.fromJson(reader)) == null) {
                throw f_2.m("logo", "logo", reader);
            }
        }
        // The checks run in the order name, brand_code, logo, so when several fields are missing
        // only the first of them is reported; for example an object with name and brand_code but
        // no logo reaches the final else and throws for logo.
        reader.s();
        if (name == null) {
            throw f_2.g("name", "name", reader);
        } else if (brandCode == null) {
            throw f_2.g("brandCode", "brand_code", reader);
        } else if (logo != null) {
            return new CrossCampaignBrandFilterResponse(name, brandCode, logo);
        } else {
            throw f_2.g("logo", "logo", reader);
        }
    }

    public final void toJson(e0_2 writer, Object obj) {
        CrossCampaignBrandFilterResponse response = (CrossCampaignBrandFilterResponse) obj;
        d_2.v("writer", writer);
        // A null value is rejected with a NullPointerException instead of being written as JSON
        // null.
        if (response != null) {
            writer.b();
            writer.M("name");
            this.stringAdapter.toJson(writer, response.getName());
            writer.M("brand_code");
            this.stringAdapter.toJson(writer, response.getBrandCode());
            writer.M("logo");
            this.stringAdapter.toJson(writer, response.getLogo());
            writer.A();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public final String toString() {
        return e_2.b(54, "GeneratedJsonAdapter(CrossCampaignBrandFilterResponse)",
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
