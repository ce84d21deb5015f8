/*
 * Converts between JSON objects and BlendedCrossCampaignFilterResponse values, requiring both a
 * "type" string and an "items" list. The constructor gets one delegate adapter per field from
 * Moshi, plus the table of names. fromJson walks the object's names, hands each known value to its
 * delegate and insists on non-null results, while toJson writes the two fields back in a fixed
 * order. The adapter keeps no per-call state, so one instance can serve repeated calls.
 */
package de.fenrorel.lounge.ccf.data.model;

import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

import util.ParcelUtil;

public final class BlendedCrossCampaignFilterResponseJsonAdapter extends JsonAdapter {
    private final JsonAdapter listOfBlendedCrossCampaignFilterItemResponseAdapter;
    private final JsonAdapter stringAdapter;

    /**
     * selectName returns a position in this table: 0 for "type", 1 for "items", and -1 for any
     * other name.
     */
    private final Options options;

    public BlendedCrossCampaignFilterResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "type");
        this.options = Options.of("type", "items");
        this.listOfBlendedCrossCampaignFilterItemResponseAdapter = moshi.adapter(Types.newParameterizedType(List.class, BlendedCrossCampaignFilterItemResponse.class), EmptySet.INSTANCE, "items");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.b();
        // Both locals start null, so after the loop a null means the key never appeared; a
        // repeated key simply overwrites the earlier value.
        String str = null;
        List list = null;
        while (jsonReader.s()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    // A key that is present but decodes to null throws here, inside the loop,
                    // while a key that is missing altogether is caught only after the loop; for
                    // {"type":null} this earlier check is the one that fires.
                    if (index == 1 && (list = (List) this.listOfBlendedCrossCampaignFilterItemResponseAdapter.fromJson(jsonReader)) == null) {
                        throw Util.l("items", "items", jsonReader);
                    }
                } else if ((str = (String) this.stringAdapter.fromJson(jsonReader)) == null) {
                    throw Util.l("type", "type", jsonReader);
                }
            } else {
                // Names outside the table are consumed without being stored, so extra fields in
                // the payload are tolerated.
                jsonReader.r0();
                jsonReader.s0();
            }
        }
        jsonReader.d();
        // Type is checked before items, so an empty object {} reports the missing "type" key
        // first.
        if (str == null) {
            throw Util.f("type", "type", jsonReader);
        }
        if (list != null) {
            return new BlendedCrossCampaignFilterResponse(str, list);
        }
        throw Util.f("items", "items", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        BlendedCrossCampaignFilterResponse blendedCrossCampaignFilterResponse = (BlendedCrossCampaignFilterResponse) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (blendedCrossCampaignFilterResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.b();
        jsonWriter.A("type");
        this.stringAdapter.toJson(jsonWriter, blendedCrossCampaignFilterResponse.getType());
        jsonWriter.A("items");
        this.listOfBlendedCrossCampaignFilterItemResponseAdapter.toJson(jsonWriter, blendedCrossCampaignFilterResponse.getItems());
        jsonWriter.j();
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(56, "GeneratedJsonAdapter(BlendedCrossCampaignFilterResponse)", "toString(...)");
    }
}
