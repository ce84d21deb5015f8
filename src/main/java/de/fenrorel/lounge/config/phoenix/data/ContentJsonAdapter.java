/*
 * Maps a JSON object with the single key customercare_email to a Content value holding
 * customerCareEmail, and back, through Moshi. fromJson tracks in a one-bit mask whether the key
 * appeared. If it did, fromJson calls the one-argument constructor; if not, it calls a cached
 * reflective constructor that also takes the mask and marker, so the class default applies. toJson
 * always writes the key.
 */
package de.fenrorel.lounge.config.phoenix.data;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

import util.ParcelUtil;

public final class ContentJsonAdapter extends JsonAdapter {

    private final Options options;

    private final JsonAdapter nullableStringAdapter;

    /**
     * Resolved on the first object lacking the key and reused after that; it is volatile so other
     * threads see it, and concurrent lookups yield the same constructor.
     */
    private volatile Constructor<Content> constructorRef;

    public ContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("customercare_email");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "customerCareEmail");
    }

    @Override // moshi.JsonAdapter
    public final Object fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            String customerCareEmail = null;
            int mask = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                // -1 means an unknown name, which is skipped along with its value; 0 is the only
                // other index a single option can return.
                if (selectName != -1) {
                    if (selectName == 0) {
                        customerCareEmail = (String) this.nullableStringAdapter.fromJson(jsonReader);
                        // Clears bit 0 even for a JSON null, so an explicit null is kept instead
                        // of the default.
                        mask &= -2;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -2 is ~1, meaning bit 0 was cleared and the key was read. An empty object leaves the
            // mask at -1, so the reflective path passes -1 and the constructor uses the default
            // for customerCareEmail.
            if (mask == -2) {
                return new Content(customerCareEmail);
            }
            Constructor<Content> constructor = this.constructorRef;
            if (constructor == null) {
                Class intType = Integer.TYPE;
                Class markerType = Util.DEFAULT_CONSTRUCTOR_MARKER;
                constructor = Content.class.getDeclaredConstructor(String.class, intType, markerType);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Arguments follow the order given to getDeclaredConstructor: the value, the mask,
            // then null for the marker slot.
            Object newInstance = constructor.newInstance(customerCareEmail, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (Content) newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // moshi.JsonAdapter
    public final void toJson(JsonWriter jsonWriter, Object value) throws java.io.IOException {
        Content content = (Content) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (content == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("customercare_email");
        this.nullableStringAdapter.toJson(jsonWriter, content.getCustomerCareEmail());
        jsonWriter.endObject();
    }

    public final String toString() {
        return ParcelUtil.describe(29, "GeneratedJsonAdapter(Content)", "toString(...)");
    }

    // rethrows checked reader and reflection exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
