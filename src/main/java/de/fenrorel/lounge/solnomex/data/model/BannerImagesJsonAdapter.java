/*
 * Converts BannerImages to and from a JSON object with two optional string properties, horizontal
 * and vertical. Reading walks the object's names, matches each against a fixed option list and
 * hands each value to one shared nullable String adapter. Writing emits both names in a fixed
 * order through the same adapter.
 */
package de.fenrorel.lounge.solnomex.data.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;

import util.ParcelUtil;

public final class BannerImagesJsonAdapter extends JsonAdapter<BannerImages> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> nullableStringAdapter;

    public BannerImagesJsonAdapter(Moshi moshi) {
        // Option indices follow this order: 0 is horizontal and 1 is vertical, which is what the
        // index checks in fromJson rely on.
        this.options = JsonReader.Options.of("horizontal", "vertical");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "horizontal");
    }

    @Override
    public final String toString() {
        return ParcelUtil.generatedJsonAdapterName(34, "GeneratedJsonAdapter(BannerImages)", "toString(...)");
    }

    @Override
    public final BannerImages fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String vertical = null;
        String horizontal = null;
        // Absent or JSON-null properties stay null, and if a name repeats, the last value read
        // wins.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    horizontal = this.nullableStringAdapter.fromJson(jsonReader);
                } else if (selectName == 1) {
                    vertical = this.nullableStringAdapter.fromJson(jsonReader);
                }
            } else {
                // For an unknown name, both the name and its value have to be skipped so the
                // reader stays positioned at the next property.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return new BannerImages(horizontal, vertical);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, BannerImages bannerImages) throws IOException {
        if (bannerImages != null) {
            jsonWriter.beginObject();
            jsonWriter.name("horizontal");
            this.nullableStringAdapter.toJson(jsonWriter, bannerImages.getHorizontal());
            jsonWriter.name("vertical");
            this.nullableStringAdapter.toJson(jsonWriter, bannerImages.getVertical());
            jsonWriter.endObject();
            return;
        }
        // A null BannerImages is rejected rather than written as JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
