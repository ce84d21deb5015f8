/*
 * Reads and writes CcfRelatedCampaignsResponse as a JSON object with the names position and
 * campaigns. The constructor builds the name options and two delegate adapters from the Moshi
 * instance. fromJson walks the object's names and hands each matched value to its delegate, and it
 * builds the response only when both fields were found. toJson writes both fields in a fixed
 * order.
 */
package de.fenrorel.lounge.catalog.data.model;

import de.fenrorel.lounge.solnomex.data.model.Campaign;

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

public final class CcfRelatedCampaignsResponseJsonAdapter extends JsonAdapter {
    public static final int $stable = 8;
    private final JsonAdapter listOfCampaignAdapter;
    private final x_2 options;
    private final JsonAdapter stringAdapter;

    public CcfRelatedCampaignsResponseJsonAdapter(Moshi moshi) {
        d0_2.v("moshi", moshi);
        // The order of names here fixes the indexes that fromJson switches on: 0 is position and 1
        // is campaigns.
        this.options = x_2.a("position", "campaigns");
        u_2 emptySet = u_2.a;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "position");
        this.listOfCampaignAdapter = moshi.adapter(Types.I(List.class, Campaign.class), emptySet, "campaigns");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        d0_2.v("reader", reader);
        reader.b();
        List campaigns = null;
        String position = null;
        while (reader.s()) {
            // A name in options yields its index, and any other name yields -1 and goes through r0
            // and s0 instead of raising an error. If a name repeats, the later value replaces the
            // earlier one.
            int index = reader.p0(this.options);
            if (index != -1) {
                if (index == 0) {
                    position = (String) this.stringAdapter.fromJson(reader);
                    if (position == null) {
                        throw f_2.l("position", "position", reader);
                    }
                } else if (index == 1 && (campaigns = (List) this.listOfCampaignAdapter.fromJson(reader)) == null) {
                    throw f_2.l("campaigns", "campaigns", reader);
                }
            } else {
                reader.r0();
                reader.s0();
            }
        }
        reader.d();
        // A null here means the name never matched, because an explicit null already threw inside
        // the loop. position is checked before campaigns, so an object missing both reports
        // position.
        if (position == null) {
            throw f_2.f("position", "position", reader);
        } else if (campaigns != null) {
            return new CcfRelatedCampaignsResponse(position, campaigns);
        } else {
            throw f_2.f("campaigns", "campaigns", reader);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        CcfRelatedCampaignsResponse response = (CcfRelatedCampaignsResponse) value;
        d0_2.v("writer", writer);
        if (response != null) {
            writer.b();
            writer.A("position");
            this.stringAdapter.toJson(writer, response.getPosition());
            writer.A("campaigns");
            this.listOfCampaignAdapter.toJson(writer, response.getCampaigns());
            writer.j();
            return;
        }
        // A null value is rejected here rather than written as JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(49, "GeneratedJsonAdapter(CcfRelatedCampaignsResponse)", "toString(...)");
    }
}
