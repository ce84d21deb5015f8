/*
 * Converts between JSON objects and BlendedCrossCampaignFilterWrapperResponse, whose only field is
 * the "tabs" list of filter responses. Unlike the filter response adapter, it requires nothing:
 * fromJson stores whatever "tabs" decodes to, skips every other name and always builds a wrapper.
 * toJson writes the single field back. The list adapter comes from Moshi for a List of
 * BlendedCrossCampaignFilterResponse, so each element is decoded by whichever adapter Moshi
 * resolves for that type.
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

import util.ParcelUtil;

public final class BlendedCrossCampaignFilterWrapperResponseJsonAdapter extends JsonAdapter {
    private final JsonAdapter nullableListOfBlendedCrossCampaignFilterResponseAdapter;
    private final Options options;

    public BlendedCrossCampaignFilterWrapperResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("tabs");
        this.nullableListOfBlendedCrossCampaignFilterResponseAdapter = moshi.adapter(Types.newParameterizedType(List.class, BlendedCrossCampaignFilterResponse.class), EmptySet.INSTANCE, "tabs");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.b();
        // Stays null if "tabs" never appears, so {} yields a wrapper with null tabs rather than an
        // error.
        List list = null;
        while (jsonReader.s()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // There is no null check here: an explicit "tabs": null is stored as it is,
                    // and a repeated key keeps the last value.
                    list = (List) this.nullableListOfBlendedCrossCampaignFilterResponseAdapter.fromJson(jsonReader);
                }
            } else {
                // Unknown names are consumed and ignored.
                jsonReader.r0();
                jsonReader.s0();
            }
        }
        jsonReader.d();
        return new BlendedCrossCampaignFilterWrapperResponse(list);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        BlendedCrossCampaignFilterWrapperResponse blendedCrossCampaignFilterWrapperResponse = (BlendedCrossCampaignFilterWrapperResponse) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (blendedCrossCampaignFilterWrapperResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.b();
        jsonWriter.A("tabs");
        // The tabs value goes to the list adapter unchanged, even when it is null.
        this.nullableListOfBlendedCrossCampaignFilterResponseAdapter.toJson(jsonWriter, blendedCrossCampaignFilterWrapperResponse.getTabs());
        jsonWriter.j();
    }

    @Override
    public final String toString() {
        return ParcelUtil.buildString(63, "GeneratedJsonAdapter(BlendedCrossCampaignFilterWrapperResponse)", "toString(...)");
    }
}
