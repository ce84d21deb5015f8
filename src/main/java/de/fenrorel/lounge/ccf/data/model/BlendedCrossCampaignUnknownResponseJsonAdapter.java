/*
 * Reads and writes BlendedCrossCampaignUnknownResponse, which carries no JSON fields of its own.
 * fromJson consumes a whole object, discards everything in it and returns a new instance, and
 * toJson writes no fields at all.
 */
package de.fenrorel.lounge.ccf.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import kotlin.jvm.internal.Intrinsics;

import util.ParcelUtil;

public final class BlendedCrossCampaignUnknownResponseJsonAdapter extends JsonAdapter {
    private final Options options;

    public BlendedCrossCampaignUnknownResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // With an empty table selectName can never match, so every name takes the -1 branch and is
        // discarded; {"type":"x","a":1} still yields a plain unknown response.
        this.options = Options.of();
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.b();
        while (jsonReader.s()) {
            if (jsonReader.selectName(this.options) == -1) {
                jsonReader.r0();
                jsonReader.s0();
            }
        }
        jsonReader.d();
        return new BlendedCrossCampaignUnknownResponse();
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        BlendedCrossCampaignUnknownResponse blendedCrossCampaignUnknownResponse = (BlendedCrossCampaignUnknownResponse) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (blendedCrossCampaignUnknownResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.b();
        // No field is written, not even the type that the constructor sets, so the type does not
        // appear in the output.
        jsonWriter.j();
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(57, "GeneratedJsonAdapter(BlendedCrossCampaignUnknownResponse)", "toString(...)");
    }
}
